/*
 * A BasicZombie subtype with no behaviour of its own; its constructor only forwards the type and
 * level.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BasicZombieFlag extends BasicZombie {

    public BasicZombieFlag(EntityType<? extends BasicZombie> entityType, Level level) {
        super(entityType, level);
    }
}
