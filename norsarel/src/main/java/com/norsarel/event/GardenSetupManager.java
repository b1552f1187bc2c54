/*
 * Holds, for each player UUID, the position of the table that player is currently setting up, in
 * one static map shared by every caller; GardenSetupEvents reads and clears it.
 */
package com.norsarel.event;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class GardenSetupManager {

    /**
     * Keyed by UUID, so each player has at most one active table, and a new set replaces the old
     * one.
     */
    private static final Map<UUID, BlockPos> ACTIVE_TABLES = new HashMap<>();

    private GardenSetupManager() {
    }

    public static void setActiveTable(Player player, BlockPos tablePos) {
        ACTIVE_TABLES.put(player.m_20148_(), tablePos.m_7949_());
    }

    public static BlockPos getActiveTable(Player player) {
        return ACTIVE_TABLES.get(player.m_20148_());
    }

    public static void clearActiveTable(Player player) {
        ACTIVE_TABLES.remove(player.m_20148_());
    }

    public static Map<UUID, BlockPos> getActiveTables() {
        // Returns the map itself, so changes made through it alter the active tables directly.
        return ACTIVE_TABLES;
    }
}
