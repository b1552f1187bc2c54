/*
 * A stationary mob that refuses all damage, counts ten server ticks and then strikes every living
 * BasicZombie in a small box around itself before removing itself. The server side drives the
 * countdown through m_8119_ and detonate, while the client side only starts the explode animation.
 * explodeTicks and detonated are saved and loaded, so a reloaded bomb resumes its countdown
 * instead of restarting it.
 */
package com.norsarel.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CherryBomb extends PathfinderMob {
    private static final int EXPLODE_ANIMATION_TICKS = 10;
    private static final float EXPLOSION_DAMAGE = 100.0F;

    // Client only
    private final AnimationState explodeAnimationState = new AnimationState();

    private int explodeTicks = 0;
    private boolean detonated = false;

    public CherryBomb(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // Passing true here at creation keeps the bomb from falling, which works together with the
        // per-tick velocity reset.
        this.m_20242_(true);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    protected void m_8099_() {
    }

    // No hurt sound
    @Override
    protected void m_6677_(DamageSource source) {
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
        return false;
    }

    // Cannot be damaged by any source
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public AnimationState getExplodeAnimationState() {
        return explodeAnimationState;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Velocity and navigation are cleared every tick on both sides, so the mob never wanders
        // during its countdown.
        this.m_20334_(0.0D, 0.0D, 0.0D);
        this.m_21573_().m_26573_();

        if (this.m_9236_().m_5776_()) {
            // The client returns here, so explodeTicks and detonation are server-only. Starting
            // the animation with f_19797_ ties its playback to the entity's age.
            this.explodeAnimationState.m_216982_(this.f_19797_);
            return;
        }

        if (this.detonated) {
            return;
        }

        this.explodeTicks++;
        // Ten ticks is half a second, which matches the 0.5-second length of
        // CherryBombAnimation.explode.
        if (this.explodeTicks >= EXPLODE_ANIMATION_TICKS) {
            this.detonate();
        }
    }

    private void playExplosionEffect(BlockPos pos) {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            double x = pos.m_123341_() + 0.5;
            double y = pos.m_123342_() + 0.4;
            double z = pos.m_123343_() + 0.5;

            serverLevel.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            serverLevel.m_8767_(ParticleTypes.f_123762_, x, y, z, 8, 0.4, 0.2, 0.4, 0.01);
            serverLevel.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.BLOCKS, 0.8F, 1.0F);
        }
    }

    private void detonate() {
        // The flag makes detonation run at most once, even if detonate is reached again before
        // removal takes effect.
        if (this.detonated) {
            return;
        }
        this.detonated = true;

        BlockPos pos = this.m_20183_();
        this.playExplosionEffect(pos);

        // The box is 3 blocks wide on x and z and 4 tall, offset from the bomb's block. Example: a
        // bomb at block (10, 64, 10) covers x 9 to 12, y 63 to 67 and z 9 to 12.
        AABB area = new AABB(
                pos.m_123341_() - 1.0,
                pos.m_123342_() - 1.0,
                pos.m_123343_() - 1.0,
                pos.m_123341_() + 2.0,
                pos.m_123342_() + 3.0,
                pos.m_123343_() + 2.0
        );

        // Only BasicZombie entities are gathered, and the m_6084_ predicate skips any that are
        // already dead.
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, area, BasicZombie::m_6084_);
        DamageSource source = this.m_269291_().m_269264_();
        for (BasicZombie zombie : zombies) {
            // f_19802_ is zeroed so the 100 damage is not ignored. Any zombie still alive after
            // the hit is then killed outright through m_6074_.
            zombie.f_19802_ = 0;
            zombie.m_6469_(source, EXPLOSION_DAMAGE);
            if (zombie.m_6084_()) {
                zombie.m_6074_();
            }
        }

        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("CherryBombExplodeTicks", this.explodeTicks);
        tag.m_128379_("CherryBombDetonated", this.detonated);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Math.max guards against a negative saved count. A missing key reads as 0 and false, so a
        // save without these keys starts a fresh countdown.
        this.explodeTicks = Math.max(0, tag.m_128451_("CherryBombExplodeTicks"));
        this.detonated = tag.m_128471_("CherryBombDetonated");
    }
}
