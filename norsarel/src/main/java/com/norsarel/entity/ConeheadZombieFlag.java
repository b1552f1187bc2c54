/*
 * Inherits all of ConeheadZombie's cone behavior unchanged and only narrows the constructor's
 * entity type bound.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ConeheadZombieFlag extends ConeheadZombie {
    public ConeheadZombieFlag(EntityType<? extends ConeheadZombie> type, Level level) {
        super(type, level);
    }
}
