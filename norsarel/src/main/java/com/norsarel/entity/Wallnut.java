/*
 * A PathfinderMob that holds three idle animation states for a model to read through the getters.
 * Each tick, when m_9236_().m_5776_() is true, it keeps one of those states started based on
 * current health and stops the other two.
 */
package com.norsarel.entity;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class Wallnut extends PathfinderMob {
    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState idleDamagedAnimationState = new AnimationState();
    private final AnimationState idleVeryDamagedAnimationState = new AnimationState();

    public Wallnut(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    public AnimationState getIdleDamagedAnimationState() {
        return idleDamagedAnimationState;
    }

    public AnimationState getIdleVeryDamagedAnimationState() {
        return idleVeryDamagedAnimationState;
    }

    /**
     * These overrides give fixed answers regardless of state: an empty m_8099_, then false, false
     * and true.
     */
    @Override
    protected void m_8099_() {}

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
        if (this.m_9236_().m_5776_()) {
            float health = this.m_21223_();
            // The health bands use strict comparisons. Above 40 uses the idle state, above 20 up
            // to 40 the damaged one, and above 0 up to 20 the very damaged one. So health of
            // exactly 40 falls into the damaged band. Health of 0 or less matches no band and
            // leaves all three states as they were.
            if (health > 40.0f) {
                // Each m_216977_ call is guarded by m_216984_ and passes f_19797_, so a state that
                // is already started is not started again while health stays in the same band.
                // Stops are guarded the same way.
                if (!this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216977_(this.f_19797_);
                }
                if (this.idleDamagedAnimationState.m_216984_()) {
                    this.idleDamagedAnimationState.m_216973_();
                }
                if (this.idleVeryDamagedAnimationState.m_216984_()) {
                    this.idleVeryDamagedAnimationState.m_216973_();
                }
            } else if (health > 20.0f) {
                if (this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216973_();
                }
                if (!this.idleDamagedAnimationState.m_216984_()) {
                    this.idleDamagedAnimationState.m_216977_(this.f_19797_);
                }
                if (this.idleVeryDamagedAnimationState.m_216984_()) {
                    this.idleVeryDamagedAnimationState.m_216973_();
                }
            } else if (health > 0) {
                if (this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216973_();
                }
                if (this.idleDamagedAnimationState.m_216984_()) {
                    this.idleDamagedAnimationState.m_216973_();
                }
                if (!this.idleVeryDamagedAnimationState.m_216984_()) {
                    this.idleVeryDamagedAnimationState.m_216977_(this.f_19797_);
                }
            }
        }
    }

}
