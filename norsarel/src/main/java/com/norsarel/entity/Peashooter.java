/*
 * Keeps the entity turned toward the nearest BasicZombie it can see and fires Pea projectiles at
 * it on a fixed cycle. m_8119_ has two branches. When m_9236_().m_5776_() is true, it only starts
 * and stops idleAnimationState and attackAnimationState from the synced ATTACK_ANIMATION_TICKS
 * value. Otherwise it runs the cooldown, the attack countdown, targeting and idle turning. The
 * private attackAnimationTicks counter drives that logic and is copied into the synced entry after
 * each change. When a shot fires, findTarget (with hasLineOfSightTo), lookAtTarget and shootPea
 * run in that order, and without a target updateIdleRotation turns the facing slowly.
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

public class Peashooter extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0D;
    /**
     * Decremented on every update of the non-m_5776_ branch, even while an attack animation plays,
     * so a new attack starts every 29 updates while a target stays in view.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    // Remaining attack-animation tick at which the pea is fired
    private static final int SHOOT_TICK = 7;
    /**
     * Integer entry given 0 in m_8097_; only the non-m_5776_ branch writes it, and the other
     * branch reads it to drive attackAnimationState.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS = SynchedEntityData.m_135353_(Peashooter.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();

    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;
    private float idleTargetYaw;
    /**
     * Updates left before updateIdleRotation picks a new idleTargetYaw; neither idle field is
     * reset while a target is present, so turning resumes toward the old goal afterwards.
     */
    private int idleRotationCooldown = 0;

    public Peashooter(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
    }

    protected void m_6677_(DamageSource source) {
    }

    protected void m_8099_() {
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

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    public AnimationState getAttackAnimationState() {
        return attackAnimationState;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();
        if (this.m_9236_().m_5776_()) {
            // Checking m_216984_() first means a state is started only when it reports false, so a
            // running animation is not restarted with a newer f_19797_ on each update.
            if (!this.idleAnimationState.m_216984_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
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

        // Decremented before the animation check, so the cooldown also runs out while an attack
        // animation is in progress.
        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        if (this.attackAnimationTicks > 0) {
            // Counting from the update that sets 10, the following updates see 10, 9, 8 and 7, so
            // the pea fires on the fourth; the fresh findTarget may pick another zombie or none,
            // and the countdown continues either way.
            if (this.attackAnimationTicks == SHOOT_TICK) {
                BasicZombie target = findTarget();
                if (target != null) {
                    lookAtTarget(target);
                    shootPea(target);
                }
            }
            this.attackAnimationTicks--;
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
            return;
        }

        BasicZombie target = findTarget();
        if (target != null) {
            lookAtTarget(target);
            if (this.attackCooldown <= 0) {
                this.attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
                this.attackCooldown = ATTACK_COOLDOWN;
            }
        } else {
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
            updateIdleRotation();
        }
    }

    private BasicZombie findTarget() {
        AABB box = this.m_20191_().m_82400_(ATTACK_RANGE);
        // Only zombies passing m_6084_() and the ray test qualify; the search area is an AABB, a
        // box rather than a sphere.
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, box, zombie -> zombie.m_6084_() && hasLineOfSightTo(zombie));
        // The smallest m_20280_ to this entity wins, and an empty list gives null.
        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean hasLineOfSightTo(LivingEntity target) {
        Vec3 from = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        ClipContext context = new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        return this.m_9236_().m_45547_(context).m_6662_() == HitResult.Type.MISS;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // A target straight along +z (dx 0, dz 1) gives atan2 of 90 degrees minus 90, so yaw 0;
        // one along +x gives -90.
        float targetYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        // Folding delta into -180..180 keeps the new yaw within half a turn of the current one:
        // current 350 and target -90 give delta -440, folded to -80, so yaw 270.
        float delta = targetYaw - currentYaw;
        while (delta > 180.0F) delta -= 360.0F;
        while (delta < -180.0F) delta += 360.0F;
        float newYaw = currentYaw + delta;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootPea(LivingEntity target) {
        Pea pea = new Pea(this.m_9236_(), this);
        Vec3 look = this.m_20156_();
        pea.m_6034_(this.m_20185_() + look.f_82479_ * 0.45D, this.m_20186_() + 0.90D, this.m_20189_() + look.f_82481_ * 0.45D);
        Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        Vec3 direction = targetPos.m_82546_(pea.m_20182_()).m_82541_();
        pea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);
        this.m_9236_().m_7967_(pea);
    }

    private void updateIdleRotation() {
        if (this.idleRotationCooldown <= 0) {
            // If m_188501_() returns 0.25, the goal is offset by 0.25*120-60 = -30 degrees from
            // the current yaw and held for 40 plus m_188503_(80) updates.
            this.idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() * 120.0F - 60.0F);
            this.idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }
        float currentYaw = this.m_146908_();
        float delta = this.idleTargetYaw - currentYaw;
        while (delta > 180.0F) delta -= 360.0F;
        while (delta < -180.0F) delta += 360.0F;
        // Each update covers 8% of the remaining angle: a 30-degree gap turns 2.4 degrees, then
        // 2.208, so the yaw eases toward the goal without overshooting it.
        float newYaw = currentYaw + delta * 0.08F;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
        this.idleRotationCooldown--;
    }
}
