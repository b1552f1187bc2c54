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
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Stationary plant that targets the nearest living BasicZombie within 12 blocks and fires one pea
 * per attack animation.
 */
public class Peashooter extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0;
    /**
     * Cooldown 29 is longer than the 10-tick animation, so each cycle has a gap between attacks.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    /**
     * The pea leaves on tick 7 of the countdown from 10, the fourth tick of the animation, to line
     * up with the visual shot.
     */
    private static final int SHOOT_TICK = 7;
    /**
     * Synced so clients can start and stop the attack animation; the server-side counter is the
     * source of truth.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS = SynchedEntityData.m_135353_(Peashooter.class, EntityDataSerializers.f_135028_);
    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();
    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;

    public Peashooter(EntityType<? extends PathfinderMob> type, Level level) {
        super((EntityType) type, level);
    }

    protected void m_6677_(DamageSource damagesource) {
        // segir engi hljóð.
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

    protected void m_8099_() {
        // gerir ekkert.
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

        // Horizontal velocity is zeroed each tick so knockback or pushes never move the plant;
        // vertical speed is kept so it can still fall.
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
        this.m_21573_().m_26573_();

        if (this.m_9236_().m_5776_()) {
            if (!idleAnimationState.m_216984_()) {
                idleAnimationState.m_216982_(this.f_19797_);
            }
            if (this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                if (!attackAnimationState.m_216984_()) {
                    attackAnimationState.m_216977_(this.f_19797_);
                }
            } else {
                if (attackAnimationState.m_216984_()) attackAnimationState.m_216973_();
            }
        } else {
            if (attackCooldown > 0) {
                attackCooldown--;
            }

            // Skot.
            if (attackAnimationTicks > 0) {
                // The target is looked up again at shot time; if it died or left range the shot is
                // skipped, but the animation still finishes.
                if (attackAnimationTicks == SHOOT_TICK) {
                    final BasicZombie target = findTarget();
                    if (target != null) {
                        shootPea(target);
                    }
                }
                attackAnimationTicks--;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, attackAnimationTicks);
            } else {
                final BasicZombie target = findTarget();

                if (target != null) {
                    lookAtTarget(target);
                    // Spila árásar animation.
                    if (attackCooldown <= 0) {
                        attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
                        this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, attackAnimationTicks);
                        attackCooldown = ATTACK_COOLDOWN;
                    }
                } else {
                    // Keeps clients from playing a stale attack animation when nothing is in
                    // range.
                    this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
                }
            }
        }
    }

    private BasicZombie findTarget() {
        final AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);

        final List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, area, basicZombie -> basicZombie.m_6084_());

        // Chooses by squared distance, the nearest one; returns null if none are alive.
        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private void lookAtTarget(LivingEntity target) {
        final double dx = target.m_20185_() - this.m_20185_();
        final double dz = target.m_20189_() - this.m_20189_();
        // atan2 measures from +X but Minecraft yaw 0 faces +Z, hence the 90-degree shift.
        final float targetYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;

        final float currentYaw = this.m_146908_();
        float difference = targetYaw - currentYaw;

        while (difference > 180.0f) difference -= 360.0f;
        while (difference < -180.0f) difference += 360.0f;

        // Turns 20% of the remaining angle per tick, easing toward the target: a 90-degree gap
        // becomes 18 degrees.
        final float newYaw = currentYaw + (difference * 0.2f);

        this.m_146922_(newYaw);
        // Old yaw, body and head rotation are all set the same, so rendering does not interpolate
        // or lag a different turn.
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootPea(LivingEntity target) {
        final Pea pea = new Pea(this.m_9236_(), this);

        // Spawnar ertuna rétt fyrir framan plöntuna.
        final Vec3 forward = this.m_20156_();
        // Spawned 0.45 blocks ahead and 0.9 up, so the pea starts just in front of the head.
        pea.m_6034_(
                this.m_20185_() + forward.f_82479_ * 0.45,
                this.m_20186_() + 0.9,
                this.m_20189_() + forward.f_82481_ * 0.45
        );

        // Sendir eftir miðjunni.
        final Vec3 targetPosition = new Vec3(
                target.m_20185_(),
                target.m_20186_() + target.m_20206_() * 0.5,
                target.m_20189_()
        );

        // The aim is the target's mid-height; normalizing leaves speed to be set by the 1.5 below,
        // with 1.0 inaccuracy.
        final Vec3 direction = targetPosition.m_82546_(pea.m_20182_()).m_82541_();
        pea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5f, 1.0f);

        this.m_9236_().m_7967_(pea);
    }
}
