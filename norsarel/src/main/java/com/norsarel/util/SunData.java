package com.norsarel.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Utility class for managing player sun data using NBT persistence.
 * This class provides methods to get, set, add, and remove sun from players.
 */
public class SunData {
    
    // The mod's namespace
    private static final String MOD_TAG = "norsarel";
    
    // NBT keys for storing sun data
    private static final String SUN_TAG = "sun";
    
    /**
     * Gets the current sun amount for a player.
     * Returns STARTING_SUN if the player has no sun data.
     * 
     * @param player The player to get sun for
     * @return The player's current sun amount (0-9999)
     */
    public static int getSun(Player player) {
        // Sun is kept as an int in the same "PlayerPersisted" compound that also holds coins,
        // under its own "sun" key.
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag modData = persistentData.m_128469_("PlayerPersisted");
        
        // A first read also stores STARTING_SUN, so a new player begins with 50 sun.
        if (!modData.m_128441_(SUN_TAG)) {
            // Player has no sun data, initialize with starting amount
            setSun(player, STARTING_SUN);
            return STARTING_SUN;
        }
        
        // This returns the stored value as written by setSun, which clamps it to the 0 to MAX_SUN
        // range.
        return modData.m_128451_(SUN_TAG);
    }
    public static final int SUN_VALUE = 25;
    /** Amount of sun given to a player with no stored sun */
    public static final int STARTING_SUN = 50;
    /** Maximum amount of sun that a player can have */
    public static final int MAX_SUN = 9999;
    
    
    /**
     * Sets the sun amount for a player.
     * Automatically clamps the value between 0 and MAX_SUN.
     * 
     * @param player The player to set sun for
     * @param amount The amount to set (will be clamped to valid range)
     */
    public static void setSun(Player player, int amount) {
        // Ensure amount is within valid range
        int clampedAmount = Math.max(0, Math.min(amount, MAX_SUN));
        
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag modData = persistentData.m_128469_("PlayerPersisted");
        
        modData.m_128405_(SUN_TAG, clampedAmount);
        // Storing the compound back under "PlayerPersisted" keeps the change when the compound was
        // newly made.
        persistentData.m_128365_("PlayerPersisted", modData);
    }
    
    /**
     * Adds sun to a player's current amount.
     * If the player has no sun data, starts from STARTING_SUN.
     * 
     * @param player The player to add sun to
     * @param amount The amount to add
     */
    public static void addSun(Player player, int amount) {
        // The amount is not checked, so a negative amount lowers the sun. The total is capped,
        // e.g. 9990 plus SUN_VALUE (25) stores 9999.
        int currentSun = getSun(player);
        setSun(player, currentSun + amount);
    }
    
    /**
     * Removes sun from a player's current amount.
     * Will not go below 0.
     * 
     * @param player The player to remove sun from
     * @param amount The amount to remove
     */
    public static void removeSun(Player player, int amount) {
        // A negative amount raises the sun here, still capped at MAX_SUN. The result never drops
        // below 0.
        int currentSun = getSun(player);
        setSun(player, currentSun - amount);
    }
    
    /**
     * Checks if the player has enough sun.
     * 
     * @param player The player to check
     * @param amount The amount to check for
     * @return true if the player has enough sun, false otherwise
     */
    public static boolean hasEnoughSun(Player player, int amount) {
        // Stored sun is never negative, so any amount of 0 or less returns true. Like every read,
        // this creates the entry if it is missing.
        return getSun(player) >= amount;
    }
    
    /**
     * Resets a player's sun to 0.
     * 
     * @param player The player to reset sun for
     */
    public static void clearSun(Player player) {
        setSun(player, 0);
    }
}
