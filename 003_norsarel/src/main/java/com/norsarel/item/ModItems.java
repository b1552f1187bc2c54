package com.norsarel.item;

import com.norsarel.NorsaRel;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every item of the mod. The entries register in order of declaration, and each is reached
 * through its RegistryObject after registration.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "norsarel");

    /**
     * Spawn egg colours are RGB values: the first is the base colour and the second the spots.
     * Every zombie egg but the football one uses the same green base.
     */
    public static final RegistryObject<Item> BASIC_ZOMBIE_SPAWN_EGG = ITEMS.register("basic_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BASIC_ZOMBIE, 0x526B44, 0x643419, new Item.Properties()));

    /**
     * Every flag variant uses the same red spot colour.
     */
    public static final RegistryObject<Item> CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("conehead_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.CONEHEAD_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));

    public static final RegistryObject<Item> BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("buckethead_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BUCKETHEAD_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));

    public static final RegistryObject<Item> BASIC_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register("basic_zombie_flag_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BASIC_ZOMBIE_FLAG, 0x526B44, 0xD22727, new Item.Properties()));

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

    public static final RegistryObject<Item> FOOTBALL_ZOMBIE_SPAWN_EGG = ITEMS.register("football_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.FOOTBALL_ZOMBIE, 0xD22727, 0x526B44, new Item.Properties()));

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

    public static final RegistryObject<Item> WALLNUT_SEED_PACKET = ITEMS.register("wallnut_seed_packet",
            () -> new WallnutSeedPacketItem(new Item.Properties()));

    public static final RegistryObject<Item> TALLNUT_SEED_PACKET = ITEMS.register("tallnut_seed_packet",
            () -> new TallnutSeedPacketItem(new Item.Properties()));

    public static final RegistryObject<Item> SUNFLOWER_SEED_PACKET = ITEMS.register("sunflower_seed_packet",
            () -> new SunflowerSeedPacketItem(new Item.Properties()));

    public static final RegistryObject<Item> MARIGOLD_SEED_PACKET = ITEMS.register("marigold_seed_packet",
            () -> new MarigoldSeedPacketItem(new Item.Properties()));

    public static final RegistryObject<Item> FLOWER_POT_SEED_PACKET = ITEMS.register("flower_pot_seed_packet",
            () -> new FlowerPotSeedPacketItem(new Item.Properties()));

    /**
     * This ShovelItem is the one in this package, not the vanilla class.
     */
    public static final RegistryObject<Item> SHOVEL = ITEMS.register("shovel",
            () -> new ShovelItem(new Item.Properties()));

    public static final RegistryObject<Item> GOLDEN_SHOVEL = ITEMS.register("golden_shovel",
            () -> new GoldenShovelItem(new Item.Properties()));

    public static final RegistryObject<Item> CONE = ITEMS.register("cone",
            () -> new ConeItem(new Item.Properties()));

    public static final RegistryObject<Item> BUCKET = ITEMS.register("bucket",
            () -> new BucketItem(new Item.Properties()));

    /**
     * Plain items with no special behaviour.
     */
    public static final RegistryObject<Item> SEED_PACKET = ITEMS.register("seed_packet",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> UPGRADE_SEED_PACKET = ITEMS.register("upgrade_seed_packet",
            () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> PEA = ITEMS.register("pea",
            () -> new PeaItem(new Item.Properties()));

    public static final RegistryObject<Item> FROST_PEA = ITEMS.register("frost_pea",
            () -> new FrostPeaItem(new Item.Properties()));

    /**
     * Must be called during mod setup, before registration runs, or none of these items exist.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
