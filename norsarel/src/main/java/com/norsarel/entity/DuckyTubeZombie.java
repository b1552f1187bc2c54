/*
 * A zombie variant that moves like its parent but floats in water instead of sinking.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DuckyTubeZombie extends BasicZombie {
    public DuckyTubeZombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // The parent moves first. The check after it changes only the vertical part of the motion
        // the parent left, and keeps horizontal speed and any upward motion.
        super.m_7023_(travelVector);
        // Stay afloat: cancel any downward motion while in water
        if (this.m_20069_()) {
            Vec3 motion = this.m_20184_();
            if (motion.f_82480_ < 0.0) {
                this.m_20334_(motion.f_82479_, 0.0, motion.f_82481_);
            }
        }

    }
}
