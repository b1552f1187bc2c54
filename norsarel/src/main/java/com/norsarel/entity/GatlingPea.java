/*
 * A stationary shooter that, outside the m_5776_ branch, finds the nearest BasicZombie in sight
 * within a box 12 blocks out, turns to it and fires four Pea projectiles per volley, then waits
 * out a cooldown. A countdown in attackAnimationTicks schedules the shots and is mirrored into
 * synched data, which the m_5776_ branch reads only to run or stop attackAnimationState. With no
 * target the plant eases toward random nearby headings.
 */
package com.norsarel.entity;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class GatlingPea extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0D;
    /**
     * Decremented on every non-m_5776_ call, volley included, so with a target present a volley
     * starts every 29 calls: set to 29 on call N, it reaches 0 on call N+29, which starts the next
     * volley.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    /**
     * The shoot ticks are matched before the decrement, so a 10-call volley fires on its 3rd, 5th,
     * 7th and 9th calls (values 8, 6, 4, 2).
     */
    private static final int FIRST_SHOOT_TICK = 8;
    private static final int SECOND_SHOOT_TICK = 6;
    private static final int THIRD_SHOOT_TICK = 4;
    private static final int FOURTH_SHOOT_TICK = 2;

    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS =
            SynchedEntityData.m_135353_(GatlingPea.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();

    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;
    private float idleTargetYaw;
    private int idleRotationCooldown = 0;

    public GatlingPea(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
    }

    public boolean m_6094_() {
        return false;
    }

    public boolean m_6063_() {
        return false;
    }

    public boolean m_5829_() {
        return false;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        if (this.m_9236_().m_5776_()) {
            this.idleAnimationState.m_216973_();
            this.idleAnimationState.m_216977_(this.f_19797_);
        }
    }

    public AnimationState getIdleAnimationState() {
        return this.idleAnimationState;
    }

    public AnimationState getAttackAnimationState() {
        return this.attackAnimationState;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();

        // This branch only follows the synched countdown and returns; targeting, cooldown and
        // shooting run only on the other side.
        if (this.m_9236_().m_5776_()) {
            if (!this.idleAnimationState.m_216984_()) {
                this.idleAnimationState.m_216977_(this.f_19797_);
            }
            if (this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                if (!this.attackAnimationState.m_216984_()) {
                    this.attackAnimationState.m_216977_(this.f_19797_);
                }
            } else if (this.attackAnimationState.m_216984_()) {
                this.attackAnimationState.m_216973_();
            }
            return;
        }

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // During a volley the method returns here, skipping target search, turning and idle
        // rotation; the synched value reaches 0 on the 10th call.
        if (this.attackAnimationTicks > 0) {
            if (this.attackAnimationTicks == FIRST_SHOOT_TICK) {
                this.shootAtTarget();
            }
            if (this.attackAnimationTicks == SECOND_SHOOT_TICK) {
                this.shootAtTarget();
            }
            if (this.attackAnimationTicks == THIRD_SHOOT_TICK) {
                this.shootAtTarget();
            }
            if (this.attackAnimationTicks == FOURTH_SHOOT_TICK) {
                this.shootAtTarget();
            }
            this.attackAnimationTicks--;
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
            return;
        }

        BasicZombie target = this.findTarget();
        if (target != null) {
            this.lookAtTarget(target);
            if (this.attackCooldown <= 0) {
                this.attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
                this.attackCooldown = ATTACK_COOLDOWN;
            }
        } else {
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
            this.updateIdleRotation();
        }
    }

    private BasicZombie findTarget() {
        // The box grows 12 blocks each way, so a zombie near a corner can be farther than 12 and
        // still qualify; among those with m_6084_ true and in sight, the smallest m_20280_ wins,
        // the first in list order on ties, or null if none.
        AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, area,
                zombie -> zombie.m_6084_() && this.hasLineOfSightTo(zombie));

        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean hasLineOfSightTo(LivingEntity target) {
        Vec3 start = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
        Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        // Sight holds only when the ray from m_20186_ plus m_20192_ to the target's m_20188_ point
        // hits no block collision shape; fluids are ignored.
        return this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        float targetYaw = (float)(Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        float difference = targetYaw - currentYaw;
        while (difference > 180.0F) difference -= 360.0F;
        while (difference < -180.0F) difference += 360.0F;
        // Only the difference is wrapped to [-180, 180], not the result: turning from 170 toward
        // -170, the difference -340 becomes 20, giving a yaw of 190.
        float newYaw = currentYaw + difference;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootAtTarget() {
        // Each shot searches again, so a shot is skipped when nothing qualifies and later shots
        // may aim at a different zombie.
        BasicZombie target = this.findTarget();
        if (target == null) {
            return;
        }

        // Turning first makes m_20156_, and so the 0.45 forward spawn offset, follow the new
        // heading.
        this.lookAtTarget(target);

        Pea pea = new Pea(this.m_9236_(), this);
        Vec3 forward = this.m_20156_();
        pea.m_6034_(
                this.m_20185_() + (forward.f_82479_ * 0.45D),
                this.m_20186_() + 0.9D,
                this.m_20189_() + (forward.f_82481_ * 0.45D)
        );

        Vec3 targetPosition = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        // Aim runs from the pea's spawn point, not from this entity, to the target's m_20188_
        // point.
        Vec3 direction = targetPosition.m_82546_(pea.m_20182_()).m_82541_();
        pea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);
        this.m_9236_().m_7967_(pea);
    }

    private void updateIdleRotation() {
        if (this.idleRotationCooldown <= 0) {
            // A new goal is picked once the cooldown runs out: current yaw plus a float draw times
            // 120 minus 60, so a draw of 0.25 gives -30; the next pick comes after 40 plus an
            // integer draw bounded by 80 calls.
            this.idleTargetYaw = this.m_146908_() + ((this.f_19796_.m_188501_() * 120.0F) - 60.0F);
            this.idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }

        float currentYaw = this.m_146908_();
        float difference = this.idleTargetYaw - currentYaw;
        while (difference > 180.0F) difference -= 360.0F;
        while (difference < -180.0F) difference += 360.0F;
        // Eases by 8% of the wrapped gap per call: a 50-degree gap closes by 4 degrees.
        float newYaw = currentYaw + (difference * 0.08F);
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
        this.idleRotationCooldown--;
    }

    @Override
    protected void m_8099_() {
        // No AI goals; shooting is handled directly in m_8119_.
    }

    /**
     * Empty body with no super call, so the superclass handling of the DamageSource never runs for
     * this plant.
     */
    @Override
    protected void m_6677_(DamageSource source) {
    }
}
