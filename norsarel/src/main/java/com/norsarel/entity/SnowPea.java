/*
 * Stationary mob that shoots FrostPea projectiles at the nearest BasicZombie it can see. On the
 * server each tick counts down a cooldown and a 10-tick attack: a found target starts the attack,
 * the pea is fired when the countdown reaches SHOOT_TICK, and with no target the mob eases toward
 * random headings. The countdown is copied to clients through ATTACK_ANIMATION_TICKS, which the
 * client branch reads to start and stop the attack animation while the idle animation keeps
 * running.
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

public class SnowPea extends PathfinderMob {

    private static final double ATTACK_RANGE = 12.0;
    /**
     * Set when an attack starts and decremented on every server tick, even during the attack, so
     * with a target in sight attacks begin exactly 29 ticks apart.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    /**
     * The countdown starts at 10, so the pea leaves on the fourth tick of the attack (10, 9, 8,
     * 7).
     */
    private static final int SHOOT_TICK = 7;
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS =
            SynchedEntityData.m_135353_(SnowPea.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();

    /**
     * These counters change only on the server; clients learn the countdown from
     * ATTACK_ANIMATION_TICKS.
     */
    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;
    private float idleTargetYaw;
    private int idleRotationCooldown = 0;

    public SnowPea(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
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
        return false;
    }

    @Override
    protected void m_6677_(DamageSource source) {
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
        // Horizontal motion is cleared on every tick, so the mob stays put while vertical motion
        // still lets it fall.
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        this.m_21573_().m_26573_();
        if (this.m_9236_().m_5776_()) {
            if (!this.idleAnimationState.m_216984_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
            }
            // The attack animation starts once when the synced value turns positive and stops once
            // it is back at 0, so it is not restarted on each tick of one attack.
            if (this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                if (!this.attackAnimationState.m_216984_()) {
                    this.attackAnimationState.m_216977_(this.f_19797_);
                }
            } else if (this.attackAnimationState.m_216984_()) {
                this.attackAnimationState.m_216973_();
            }
        } else {
            if (this.attackCooldown > 0) {
                this.attackCooldown--;
            }
            if (this.attackAnimationTicks > 0) {
                // The target is looked up again because the one that started the attack may be
                // dead or out of sight by now; with none, the shot is skipped but the countdown
                // still runs to 0.
                if (this.attackAnimationTicks == SHOOT_TICK) {
                    BasicZombie target = findTarget();
                    if (target != null) {
                        lookAtTarget(target);
                        shootFrostPea(target);
                    }
                }
                this.attackAnimationTicks--;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
            } else {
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
                    this.updateIdleRotation();
                }
            }
        }
    }

    private BasicZombie findTarget() {
        // The search box reaches 12 blocks past each face, a cube rather than a sphere, so a
        // zombie near a corner can be farther than 12 blocks away; the nearest by squared distance
        // wins, and an empty list gives null.
        AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, area, 
            zombie -> zombie.m_6084_() && this.hasLineOfSightTo(zombie));
        return zombies.stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
    }

    private boolean hasLineOfSightTo(LivingEntity target) {
        // The ray runs from this mob's eye height to the target's eye, stops only on block
        // collision shapes and ignores fluids, so MISS means no block lies between.
        Vec3 start = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
        Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        return this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // A target straight along +z gives atan2 of 90 degrees and a yaw of 0; one along +x gives
        // 0 degrees and a yaw of -90.
        float targetYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        float difference = targetYaw - currentYaw;
        // Wrapping into -180 to 180 takes the short way round and keeps the yaw continuous:
        // current 170 and target -170 give -340, wrapped to 20, so the new yaw is 190.
        while (difference > 180.0F) {
            difference -= 360.0F;
        }
        while (difference < -180.0F) {
            difference += 360.0F;
        }
        float newYaw = currentYaw + difference;
        // The same angle goes to the current and previous yaw and the body and head rotations, so
        // the turn is instant with no separate head turn.
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootFrostPea(LivingEntity target) {
        FrostPea frostPea = new FrostPea(this.m_9236_(), this);
        Vec3 forward = this.m_20156_();
        frostPea.m_6034_(
                this.m_20185_() + forward.f_82479_ * 0.45,
                this.m_20186_() + 0.9,
                this.m_20189_() + forward.f_82481_ * 0.45
        );
        Vec3 targetPosition = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        // Aim runs from the pea's spawn point, 0.45 ahead and 0.9 up, to the target's eye;
        // normalising leaves the 1.5F and 1.0F arguments alone to set the launch.
        Vec3 direction = targetPosition.m_82546_(frostPea.m_20182_()).m_82541_();
        frostPea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);
        this.m_9236_().m_7967_(frostPea);
    }

    private void updateIdleRotation() {
        // Pick a new random yaw within +/-60 degrees every 40-119 ticks
        if (this.idleRotationCooldown <= 0) {
            this.idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() * 120.0F - 60.0F);
            this.idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }
        
        float currentYaw = this.m_146908_();
        float difference = this.idleTargetYaw - currentYaw;
        while (difference > 180.0F) {
            difference -= 360.0F;
        }
        while (difference < -180.0F) {
            difference += 360.0F;
        }
        
        // Only 8% of the remaining gap is turned each tick: 50 degrees off turns 4 now, then 3.68
        // on the next tick.
        float newYaw = currentYaw + difference * 0.08F;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
        // The cooldown drops on every idle tick, whether or not the chosen yaw has been reached.
        this.idleRotationCooldown--;
    }
}
