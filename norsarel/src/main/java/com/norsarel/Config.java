package com.norsarel;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The mod's COMMON config (config/norsarel-common.toml): what common setup writes to the log. When
 * the config loads, its values are copied into the public fields, which common setup then reads.
 */
@Mod.EventBusSubscriber(modid = NorsaRel.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Static fields initialize from top to bottom, so every value is defined on this builder
     * before SPEC is built from it. A value declared below SPEC would not be part of the spec.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER
            .comment("Log the dirt block's id on common setup")
            .define("logDirtBlock", true);

    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER
            .comment("The number logged on common setup, 0 or more")
            .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER
            .comment("The text logged just before the number")
            .define("magicNumberIntroduction", "The magic number is... ");

    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS = BUILDER
            .comment("Ids of registered items (namespace:path), each logged on common setup")
            .defineListAllowEmpty("items", List.of("minecraft:iron_ingot"), Config::validateItemName);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    /**
     * Until onLoad first runs, these fields hold the Java defaults: false, 0 and null.
     */
    public static Set<Item> items;

    // A list entry must be the id of a registered item.
    private static boolean validateItemName(final Object obj) {
        // An entry that is not a string, or whose id names no registered item, fails this check,
        // so the spec does not accept it as written.
        return obj instanceof String itemName
                && ForgeRegistries.ITEMS.containsKey(ResourceLocation.m_135820_(itemName));
    }

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // ModConfigEvent is the parent of both the loading and the reloading event. This handler
        // therefore runs on the first load and again on every reload of any of the mod's configs,
        // and the public fields change only here.
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();

        // The items keep the list's order, so they are logged in the order the file gives.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }
}
