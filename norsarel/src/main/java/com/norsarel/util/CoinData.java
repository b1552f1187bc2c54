package com.norsarel.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

/**
 * Utility class for managing player coin data using NBT persistence.
 * This is independent of the sun system and stores coins under their own key.
 */
public class CoinData {
    
    // Starting amount of coins for new players
    public static final long STARTING_COINS = 0;
    
    // NBT key for storing coin data
    private static final String COINS_TAG = "coins";
    
    /**
     * Only static methods are offered, so no instances are made.
     */
    private CoinData() {}
    
    /**
     * Gets the current coin amount for a player.
     * Returns STARTING_COINS if the player has no coin data.
     * 
     * @param player The player to get coins for
     * @return The player's current coin amount
     */
    public static long getCoins(Player player) {
        // Coins share the "PlayerPersisted" compound with sun and are told apart only by their own
        // key, so the two never overwrite each other.
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag modData = persistentData.m_128469_("PlayerPersisted");
        
        // A read with no stored value also writes STARTING_COINS, so even a balance check creates
        // the entry.
        if (!modData.m_128441_(COINS_TAG)) {
            // Player has no coin data, initialize with starting amount
            setCoins(player, STARTING_COINS);
            return STARTING_COINS;
        }
        
        return modData.m_128454_(COINS_TAG);
    }
    
    /**
     * Sets the coin amount for a player.
     * Negative values are raised to 0; there is no maximum.
     * 
     * @param player The player to set coins for
     * @param amount The amount to set (will be clamped to at least 0)
     */
    public static void setCoins(Player player, long amount) {
        // Ensure amount is within valid range (no maximum)
        long newAmount = Math.max(0, amount);
        
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag modData = persistentData.m_128469_("PlayerPersisted");
        
        modData.m_128356_(COINS_TAG, newAmount);
        // Storing the compound back under "PlayerPersisted" keeps the change even when the
        // compound was newly made for a player without one.
        persistentData.m_128365_("PlayerPersisted", modData);
    }
    
    /**
     * Adds coins to a player's current amount.
     * If the player has no coin data, starts from STARTING_COINS.
     * 
     * @param player The player to add coins to
     * @param amount The amount to add
     */
    public static void addCoins(Player player, long amount) {
        // Zero or negative amounts are ignored, so addCoins can never lower a balance.
        if (amount <= 0) return;
        
        long currentCoins = getCoins(player);
        setCoins(player, currentCoins + amount);
    }
    
    /**
     * Removes coins from a player's current amount.
     * Will not go below 0.
     * 
     * @param player The player to remove coins from
     * @param amount The amount to remove
     */
    public static void removeCoins(Player player, long amount) {
        // A negative amount is ignored rather than adding coins. Removing more than the balance
        // leaves 0, e.g. 30 minus 50 stores 0.
        if (amount <= 0) return;
        
        long currentCoins = getCoins(player);
        setCoins(player, currentCoins - amount);
    }
    
    /**
     * Checks if the player has enough coins.
     * 
     * @param player The player to check
     * @param amount The amount to check for
     * @return true if the player has enough coins, false otherwise
     */
    public static boolean hasEnoughCoins(Player player, long amount) {
        // Any amount of 0 or less counts as affordable, even with no coin data.
        if (amount <= 0) return true;
        
        return getCoins(player) >= amount;
    }
    
    /**
     * Resets a player's coins to 0.
     * 
     * @param player The player to reset coins for
     */
    public static void clearCoins(Player player) {
        setCoins(player, 0);
    }
}
