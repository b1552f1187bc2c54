/*
 * Keeps a player's setup progress, two spawn-area corners, dimension, bounds-visibility flag and
 * highest unlocked level in a compound nested under the player's "PlayerPersisted" data. Every
 * accessor goes through getData, which finds or creates that nested compound and attaches it to
 * the player. Setup counts as finished only when the step is 5 and both corners are stored.
 * resetSpawnSetup clears the setup state, and resetAllProgress also puts the level back to 1.
 */
package com.norsarel.util;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Stores Botanical Table configuration and level progression in the player's
 * persisted NBT.
 */
public final class BotanicalTableData {
    private static final String MOD_TAG = "norsarel";
    private static final String TABLE_TAG = "botanical_table";
    private static final String SETUP_STEP_TAG = "setup_step";
    private static final String SPAWN_FIRST_CORNER_TAG = "spawn_first_corner";
    private static final String SPAWN_SECOND_CORNER_TAG = "spawn_second_corner";
    private static final String HIGHEST_UNLOCKED_LEVEL_TAG = "highest_unlocked_level";
    private static final String DIMENSION_TAG = "dimension";
    private static final String SHOW_SPAWN_BOUNDS_TAG = "show_spawn_bounds";

    private BotanicalTableData() {
    }

    /**
     * Each level is read and then put back, because a missing key gives a fresh compound that is
     * not yet attached, and writes to it would be lost; repeated calls reattach the same objects,
     * so they do no harm.
     */
    private static CompoundTag getData(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag persistedData = persistentData.m_128469_("PlayerPersisted");
        CompoundTag modData = persistedData.m_128469_(MOD_TAG);
        CompoundTag tableData = modData.m_128469_(TABLE_TAG);
        modData.m_128365_(TABLE_TAG, tableData);
        persistedData.m_128365_(MOD_TAG, modData);
        persistentData.m_128365_("PlayerPersisted", persistedData);
        return tableData;
    }

    public static int getSetupStep(Player player) {
        // Only steps 0, 1, 2 and 5 are accepted; a missing key reads as 0, and any other value,
        // such as a stored 3, is reported as 0.
        int step = getData(player).m_128451_(SETUP_STEP_TAG);
        return step == 0 || step == 1 || step == 2 || step == 5 ? step : 0;
    }

    public static void setSetupStep(Player player, int step) {
        // Applies the same rule as the getter, so an invalid step such as 4 is saved as 0 and
        // setup starts over.
        if (step != 0 && step != 1 && step != 2 && step != 5) {
            step = 0;
        }
        getData(player).m_128405_(SETUP_STEP_TAG, step);
    }

    public static BlockPos getSpawnFirstCorner(Player player) {
        CompoundTag data = getData(player);
        // A corner counts as set only when it is stored as a nested compound; otherwise null tells
        // callers it is unset.
        if (!data.m_128425_(SPAWN_FIRST_CORNER_TAG, 10)) {
            return null;
        }
        return NbtUtils.m_129239_(data.m_128469_(SPAWN_FIRST_CORNER_TAG));
    }

    public static void setSpawnFirstCorner(Player player, BlockPos pos) {
        CompoundTag data = getData(player);
        // Null removes the key so the getter returns null again; a non-null position is stored as
        // an immutable copy.
        if (pos == null) {
            data.m_128473_(SPAWN_FIRST_CORNER_TAG);
        } else {
            data.m_128365_(SPAWN_FIRST_CORNER_TAG, NbtUtils.m_129224_(pos.m_7949_()));
        }
    }

    public static BlockPos getSpawnSecondCorner(Player player) {
        CompoundTag data = getData(player);
        if (!data.m_128425_(SPAWN_SECOND_CORNER_TAG, 10)) {
            return null;
        }
        return NbtUtils.m_129239_(data.m_128469_(SPAWN_SECOND_CORNER_TAG));
    }

    public static void setSpawnSecondCorner(Player player, BlockPos pos) {
        CompoundTag data = getData(player);
        if (pos == null) {
            data.m_128473_(SPAWN_SECOND_CORNER_TAG);
        } else {
            data.m_128365_(SPAWN_SECOND_CORNER_TAG, NbtUtils.m_129224_(pos.m_7949_()));
        }
    }

    public static int getHighestUnlockedLevel(Player player) {
        // A missing or zero value reads as 1, so level 1 is always unlocked; the setter likewise
        // stores -3 as 1.
        return Math.max(1, getData(player).m_128451_(HIGHEST_UNLOCKED_LEVEL_TAG));
    }

    public static void setHighestUnlockedLevel(Player player, int level) {
        getData(player).m_128405_(HIGHEST_UNLOCKED_LEVEL_TAG, Math.max(1, level));
    }

    public static ResourceLocation getDimension(Player player) {
        CompoundTag data = getData(player);
        // Only a string entry counts; it is parsed back into a location when read.
        if (!data.m_128425_(DIMENSION_TAG, 8)) {
            return null;
        }
        return ResourceLocation.m_135820_(data.m_128461_(DIMENSION_TAG));
    }

    public static void setDimension(Player player, ResourceLocation dimension) {
        CompoundTag data = getData(player);
        if (dimension == null) {
            data.m_128473_(DIMENSION_TAG);
        } else {
            data.m_128359_(DIMENSION_TAG, dimension.toString());
        }
    }

    public static boolean isConfigured(Player player) {
        return getSetupStep(player) == 5
                && getSpawnFirstCorner(player) != null
                && getSpawnSecondCorner(player) != null;
    }

    public static boolean isSpawnBoundsVisible(Player player) {
        CompoundTag data = getData(player);
        // Bounds stay visible by default until the player sets the flag.
        if (!data.m_128425_(SHOW_SPAWN_BOUNDS_TAG, 1)) {
            return true;
        }
        return data.m_128471_(SHOW_SPAWN_BOUNDS_TAG);
    }

    public static void setSpawnBoundsVisible(Player player, boolean visible) {
        getData(player).m_128379_(SHOW_SPAWN_BOUNDS_TAG, visible);
    }

    /**
     * Leaves the visibility flag and the highest unlocked level as they are.
     */
    public static void resetSpawnSetup(Player player) {
        setSetupStep(player, 0);
        setSpawnFirstCorner(player, null);
        setSpawnSecondCorner(player, null);
        setDimension(player, null);
    }

    public static void resetAllProgress(Player player) {
        resetSpawnSetup(player);
        setHighestUnlockedLevel(player, 1);
    }
}
