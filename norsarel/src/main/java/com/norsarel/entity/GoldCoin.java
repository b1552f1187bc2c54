/*
 * Coin worth 50 through getCoinValue; Marigold spawns it in place of a silver coin when its float
 * draw is below 0.1.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class GoldCoin extends Coin {
    public static final long COIN_VALUE = 50L;

    public GoldCoin(EntityType<? extends GoldCoin> type, Level level) {
        super(type, level);
    }

    @Override
    public long getCoinValue() {
        return COIN_VALUE;
    }
}
