package com.norsarel.item;

import com.norsarel.NorsaRel;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Deferred register for all mod items; entries are created when the registry fires, not at class
 * load.
 */
public class ModItems {
    /**
     * The namespace must match the mod id used elsewhere or item ids will not resolve.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "norsarel");

    /**
     * The two ints are the egg's base and spot colors as 0xRRGGBB; 5401412 is the shared base
     * color for every zombie egg.
     */
    public static final RegistryObject<Item> BASIC_ZOMBIE_SPAWN_EGG = ITEMS.register("basic_zombie_spawn_egg", () ->
            new ForgeSpawnEggItem(NorsaRel.BASIC_ZOMBIE,5401412,6566937,new Item.Properties()));
    /**
     * The three flag eggs share one spot color so they read as a group.
     */
    public static final RegistryObject<Item> CONEHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register
            ("conehead_zombie_flag_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.CONEHEAD_ZOMBIE_FLAG, 5401412,13772583, new Item.Properties()));
    public static final RegistryObject<Item> BUCKETHEAD_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register
            ("buckethead_zombie_flag_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.BUCKETHEAD_ZOMBIE_FLAG, 5401412,13772583, new Item.Properties()));
    public static final RegistryObject<Item> BASIC_ZOMBIE_FLAG_SPAWN_EGG = ITEMS.register
            ("basic_zombie_flag_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.BASIC_ZOMBIE_FLAG, 5401412,13772583, new Item.Properties()));
    public static final RegistryObject<Item> CONEHEAD_ZOMBIE_SPAWN_EGG = ITEMS.register("conehead_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.CONEHEAD_ZOMBIE,5401412,13396511,new Item.Properties()));
    public static final RegistryObject<Item> BUCKETHEAD_ZOMBIE_SPAWN_EGG = ITEMS.register("buckethead_zombie_spawn_egg",
            () -> new ForgeSpawnEggItem(NorsaRel.BUCKETHEAD_ZOMBIE,5401412,10132122,new Item.Properties()));
    public static final RegistryObject<Item> DUCKY_TUBE_ZOMBIE_SPAWN_EGG = ITEMS.register
            ("ducky_tube_zombie_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.DUCKY_TUBE_ZOMBIE, 5401412,16765471, new Item.Properties()));
    public static final RegistryObject<Item> SCREENDOOR_ZOMBIE_SPAWN_EGG = ITEMS.register
            ("screendoor_zombie_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.SCREENDOOR_ZOMBIE, 5401412,14277081, new Item.Properties()));
    public static final RegistryObject<Item> NEWSPAPER_ZOMBIE_SPAWN_EGG = ITEMS.register
            ("newspaper_zombie_spawn_egg", () -> new ForgeSpawnEggItem(
                    NorsaRel.NEWSPAPER_ZOMBIE, 5401412,1710618, new Item.Properties()));

    public static final RegistryObject<Item> PEASHOOTER_SEED_PACKET = ITEMS.register
            ("peashooter_seed_packet", () -> new PeashooterSeedPacketItem(new Item.Properties()));
    public static final RegistryObject<Item> SNOW_PEA_SEED_PACKET = ITEMS.register
            ("snow_pea_seed_packet", () -> new SnowPeaSeedPacketItem(new Item.Properties()));
    public static final RegistryObject<Item> FLOWER_POT_SEED_PACKET = ITEMS.register
            ("flower_pot_seed_packet", () -> new FlowerPotSeedPacketItem(new Item.Properties()));

    /**
     * Registered under "cone" and "bucket"; these ids are stored in worlds, so renaming them loses
     * existing items.
     */
    public static final RegistryObject<Item> CONE = ITEMS.register("cone", () ->
            new ConeItem(new Item.Properties()));
    public static final RegistryObject<Item> BUCKET = ITEMS.register("bucket", () ->
            new BucketItem(new Item.Properties()));

    /**
     * Plain items with no behaviour, used as crafting ingredients or currency.
     */
    public static final RegistryObject<Item> SEED_PACKET = ITEMS.register("seed_packet", () ->
            new Item(new Item.Properties()));
    public static final RegistryObject<Item> SUN = ITEMS.register("sun", () ->
            new Item(new Item.Properties()));

    public static final RegistryObject<Item> PEA = ITEMS.register("pea", () ->
            new PeaItem(new Item.Properties()));
    public static final RegistryObject<Item> FROST_PEA = ITEMS.register("frost_pea", () ->
            new FrostPeaItem(new Item.Properties()));

    /**
     * Must be called during mod construction with the mod event bus, before registration events
     * fire.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
