/*
 * Declares every item of the mod as a RegistryObject in one DeferredRegister, and register hooks
 * that register onto the given event bus. Other classes reach the items through these fields, e.g.
 * GoldenShovelItem calls the seed packet fields' get() to rebuild packets. The entries fall into
 * spawn eggs for the zombie entities, seed packets and their custom item classes, tools and drops,
 * plain items with no extra behaviour, and BlockItems for blocks in ModBlocks.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All of the mod's items, registered under the "norsarel" namespace. Each supplier runs only
 * when the registry fires, so field order does not matter and no item exists before then.
 */
public class ModItems {
    /**
     * The single register all entries below go into; its namespace "norsarel" prefixes each name,
     * and each name must be unique within it.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "norsarel");
    
    /**
     * Each spawn egg passes the entity type's RegistryObject itself, not its get() result, so
     * ForgeSpawnEggItem resolves the entity type lazily. The two hex numbers are the egg's two
     * colours.
     */
    public static final RegistryObject<Item> BASIC_ZOMBIE_SPAWN_EGG = ITEMS.register("basic_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BASIC_ZOMBIE, 0x526B44, 0x643419, new Item.Properties()));
    
    public static final RegistryObject<Item> CONEHEAD_ZOMBIE_SPAWN_EGG = ITEMS.register("conehead_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.CONEHEAD_ZOMBIE, 0x526B44, 0xCC6A1F, new Item.Properties()));
    
    public static final RegistryObject<Item> BUCKETHEAD_ZOMBIE_SPAWN_EGG = ITEMS.register("buckethead_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BUCKETHEAD_ZOMBIE, 0x526B44, 0x9A9A9A, new Item.Properties()));
    
    public static final RegistryObject<Item> DUCKY_TUBE_ZOMBIE_SPAWN_EGG = ITEMS.register("ducky_tube_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.DUCKY_TUBE_ZOMBIE, 0x526B44, 0xFFD21F, new Item.Properties()));
    
    public static final RegistryObject<Item> SCREENDOOR_ZOMBIE_SPAWN_EGG = ITEMS.register("screendoor_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.SCREENDOOR_ZOMBIE, 0x526B44, 0xD9D9D9, new Item.Properties()));
    
    public static final RegistryObject<Item> NEWSPAPER_ZOMBIE_SPAWN_EGG = ITEMS.register("newspaper_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.NEWSPAPER_ZOMBIE, 0x526B44, 0x1A1A1A, new Item.Properties()));
    
    /**
     * The football egg swaps the order, so 0x526B44, the first colour of every other egg, is its
     * second colour here.
     */
    public static final RegistryObject<Item> FOOTBALL_ZOMBIE_SPAWN_EGG = ITEMS.register("football_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.FOOTBALL_ZOMBIE, 0xD22727, 0x526B44, new Item.Properties()));
    
    public static final RegistryObject<Item> POLE_VAULTER_ZOMBIE_SPAWN_EGG = ITEMS.register("pole_vaulter_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.POLE_VAULTER_ZOMBIE, 0x526B44, 0x45ADF0, new Item.Properties()));
    
    /**
     * The three flag eggs share the same colour pair, so they can only be told apart by name and
     * texture.
     */
    public static final RegistryObject<Item> CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("conehead_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.CONEHEAD_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));

    public static final RegistryObject<Item> BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("buckethead_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BUCKETHEAD_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));

    public static final RegistryObject<Item> BASIC_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("basic_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BASIC_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));
    
    /**
     * The seed packet fields below are the ones GoldenShovelItem turns plants back into; renaming
     * or removing one breaks that mapping.
     */
    public static final RegistryObject<Item> PEASHOOTER_SEED_PACKET = ITEMS.register("peashooter_seed_packet",
            () -> new PeashooterSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> REPEATER_SEED_PACKET = ITEMS.register("repeater_seed_packet",
            () -> new RepeaterSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> GATLING_PEA_SEED_PACKET = ITEMS.register("gatling_pea_seed_packet",
            () -> new GatlingPeaSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SNOW_PEA_SEED_PACKET = ITEMS.register("snow_pea_seed_packet",
            () -> new SnowPeaSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> THREEPEATER_SEED_PACKET = ITEMS.register("threepeater_seed_packet",
            () -> new ThreepeaterSeedPacketItem(new Item.Properties()));
    
    /**
     * The wallnut and tallnut packets can carry a WallnutHealth or TallnutHealth float written by
     * GoldenShovelItem.
     */
    public static final RegistryObject<Item> WALLNUT_SEED_PACKET = ITEMS.register("wallnut_seed_packet",
            () -> new WallnutSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> TALLNUT_SEED_PACKET = ITEMS.register("tallnut_seed_packet",
            () -> new TallnutSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> POTATO_MINE_SEED_PACKET = ITEMS.register("potato_mine_seed_packet",
            () -> new PotatoMineSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> CHERRY_BOMB_SEED_PACKET = ITEMS.register("cherry_bomb_seed_packet",
            () -> new CherryBombSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> CHOMPER_SEED_PACKET = ITEMS.register("chomper_seed_packet",
            () -> new ChomperSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> PUFF_SHROOM_SEED_PACKET = ITEMS.register("puff_shroom_seed_packet",
        () -> new PuffShroomSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SUNFLOWER_SEED_PACKET = ITEMS.register("sunflower_seed_packet",
        () -> new SunflowerSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> MARIGOLD_SEED_PACKET = ITEMS.register("marigold_seed_packet",
        () -> new MarigoldSeedPacketItem(new Item.Properties()));
    
    public static final RegistryObject<Item> FLOWER_POT_SEED_PACKET = ITEMS.register("flower_pot_seed_packet",
        () -> new FlowerPotSeedPacketItem(new Item.Properties()));
    
    /**
     * ShovelItem here is not imported, so it is the class in this package, not the vanilla shovel
     * that GoldenShovelItem extends by its full name.
     */
    public static final RegistryObject<Item> SHOVEL = ITEMS.register("shovel",
        () -> new ShovelItem(new Item.Properties()));
    
    public static final RegistryObject<Item> GOLDEN_SHOVEL = ITEMS.register("golden_shovel",
        () -> new GoldenShovelItem(new Item.Properties()));
    
    public static final RegistryObject<Item> CONE = ITEMS.register("cone",
        () -> new ConeItem(new Item.Properties()));
    
    /**
     * BucketItem likewise is the class from this package, since no vanilla BucketItem is imported.
     */
    public static final RegistryObject<Item> BUCKET = ITEMS.register("bucket",
        () -> new BucketItem(new Item.Properties()));
    
    /**
     * Entries built as a bare Item have no behaviour of their own beyond the base class.
     */
    public static final RegistryObject<Item> SEED_PACKET = ITEMS.register("seed_packet",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> UPGRADE_SEED_PACKET = ITEMS.register("upgrade_seed_packet",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> PEA = ITEMS.register("pea",
        () -> new PeaItem(new Item.Properties()));
    
    public static final RegistryObject<Item> FLAG = ITEMS.register("flag",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> SUN = ITEMS.register("sun",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> SILVER_COIN = ITEMS.register("silver_coin",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> GOLD_COIN = ITEMS.register("gold_coin",
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> FROST_PEA = ITEMS.register("frost_pea",
        () -> new FrostPeaItem(new Item.Properties()));
    
    /**
     * Each BlockItem supplier calls get() on its ModBlocks entry, so it only works once that block
     * has been registered.
     */
    public static final RegistryObject<Item> BOTANICAL_TABLE = ITEMS.register("botanical_table",
        () -> new BlockItem(com.norsarel.block.ModBlocks.BOTANICAL_TABLE.get(), 
            new Item.Properties()));
    
    /**
     * The garden fence items follow one pattern per wood type, each wrapping its matching
     * ModBlocks fence.
     */
    public static final RegistryObject<Item> OAK_GARDEN_FENCE = ITEMS.register("oak_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.OAK_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> BIRCH_GARDEN_FENCE = ITEMS.register("birch_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.BIRCH_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> SPRUCE_GARDEN_FENCE = ITEMS.register("spruce_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.SPRUCE_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> JUNGLE_GARDEN_FENCE = ITEMS.register("jungle_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.JUNGLE_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> ACACIA_GARDEN_FENCE = ITEMS.register("acacia_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.ACACIA_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> DARK_OAK_GARDEN_FENCE = ITEMS.register("dark_oak_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.DARK_OAK_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> MANGROVE_GARDEN_FENCE = ITEMS.register("mangrove_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.MANGROVE_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> BAMBOO_GARDEN_FENCE = ITEMS.register("bamboo_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.BAMBOO_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> CHERRY_GARDEN_FENCE = ITEMS.register("cherry_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.CHERRY_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> CRIMSON_GARDEN_FENCE = ITEMS.register("crimson_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.CRIMSON_GARDEN_FENCE.get(), 
            new Item.Properties()));
    public static final RegistryObject<Item> WARPED_GARDEN_FENCE = ITEMS.register("warped_garden_fence",
        () -> new BlockItem(com.norsarel.block.ModBlocks.WARPED_GARDEN_FENCE.get(), 
            new Item.Properties()));
    
    /**
     * Must be called with the mod event bus during setup; until the register has been attached and
     * fired, none of the suppliers above run and no item exists.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
