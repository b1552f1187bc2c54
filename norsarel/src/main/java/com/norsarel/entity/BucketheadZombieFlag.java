/*
 * A BucketheadZombie subtype with no added behaviour; its constructor only forwards the type and
 * level.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class BucketheadZombieFlag extends BucketheadZombie {

    public BucketheadZombieFlag(EntityType<? extends BucketheadZombie> entityType, Level level) {
        super(entityType, level);
    }
}
