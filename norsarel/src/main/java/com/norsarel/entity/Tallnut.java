/*
 * Defines a stationary plant mob with a single idle animation, which is started on the client and
 * never stopped in this class.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Tallnut extends PathfinderMob {
    private final AnimationState idleAnimationState = new AnimationState();

    public Tallnut(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    @Override
    protected void m_8099_() {
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Runs every client tick, but the started check keeps the start tick from being
        // overwritten, so the animation time runs on from the first start.
        if (this.m_9236_().m_5776_() && !this.idleAnimationState.m_216984_()) {
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
    }
}
