/*
 * Coin worth a fixed 10, which getCoinValue returns from the public COIN_VALUE constant.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class SilverCoin extends Coin{
	public static final long COIN_VALUE = 10;

    public SilverCoin(EntityType<? extends SilverCoin> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public long getCoinValue() {
        return COIN_VALUE;
    }
}
