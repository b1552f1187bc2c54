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
 * Stationary plant that shoots frost peas at the nearest living BasicZombie within range.
 */
public class SnowPea extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0;
    /**
     * In ticks; counted down while the animation plays, so a shot starts at most once every 29
     * ticks.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    /**
     * Counted down from ATTACK_ANIMATION_LENGTH, so the pea leaves 3 ticks into the 10-tick
     * animation.
     */
    private static final int SHOOT_TICK = 7;

    /**
     * Synced to clients so they can start and stop the attack animation; the server keeps its own
     * counter.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS =
            SynchedEntityData.m_135353_(SnowPea.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();

    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;

    public SnowPea(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, Integer.valueOf(0));
    }

    @Override
    protected void m_8099_() {
        // Stationary. Do not call super().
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
        // Horizontal motion is cleared every tick so pushes cannot move it; vertical speed is kept
        // so it still falls.
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        this.m_21573_().m_26573_();

        // Clients only drive animations from synced data and never run targeting.
        if (this.m_9236_().m_5776_()) {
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

        if (this.attackCooldown > 0) {
            --this.attackCooldown;
        }

        if (this.attackAnimationTicks > 0) {
            // The target is looked up again at the release tick, so a zombie that died
            // mid-animation is not shot.
            if (this.attackAnimationTicks == SHOOT_TICK) {
                BasicZombie target = this.findTarget();
                if (target != null) {
                    this.shootFrostPea(target);
                }
            }
            --this.attackAnimationTicks;
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
            return;
        }

        // Turning only happens while not animating, so the aim is fixed during a shot.
        BasicZombie target = this.findTarget();
        if (target != null) {
            this.lookAtTarget(target);
            if (this.attackCooldown <= 0) {
                this.attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
                this.attackCooldown = ATTACK_COOLDOWN;
            }
        } else {
            // Clears the synced value when nothing is in range so clients stop the attack
            // animation.
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
        }
    }

    private BasicZombie findTarget() {
        // A box grown by 12 in every direction, so corners reach farther than 12 blocks
        // straight-line.
        AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);
        List<BasicZombie> zombies = this.m_9236_().m_6443_(
                BasicZombie.class,
                area,
                zombie -> zombie.m_6084_()
        );

        return zombies.stream()
                .min(Comparator.comparingDouble(this::m_20280_))
                .orElse(null);
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // Converts the atan2 angle to yaw; the minus 90 aligns 0 degrees with positive Z.
        float targetYaw = (float)(Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        float difference = targetYaw - currentYaw;
        // Wraps into -180 to 180 so it turns the short way; 170 to -170 becomes +20, not -340.
        while (difference > 180.0F) {
            difference -= 360.0F;
        }
        while (difference < -180.0F) {
            difference += 360.0F;
        }
        // Closes 20% of the gap per tick: a 100-degree gap becomes 80 after one tick.
        float newYaw = currentYaw + difference * 0.20F;
        this.m_146922_(newYaw);
        // Previous yaw and body and head yaws are set too, so rendering does not interpolate back
        // or twist the head.
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootFrostPea(LivingEntity target) {
        FrostPea frostPea = new FrostPea(this.m_9236_(), this);

        Vec3 forward = this.m_20156_();
        // Spawned 0.45 blocks ahead and 0.9 up, roughly at the mouth.
        frostPea.m_6034_(this.m_20185_() + forward.f_82479_ * 0.45, this.m_20186_() + 0.9, this.m_20189_() + forward.f_82481_ * 0.45);

        Vec3 targetPosition = new Vec3(
                target.m_20185_(),
                target.m_20186_() + target.m_20206_() * 0.5,
                target.m_20189_()
        );

        Vec3 direction = targetPosition.m_82546_(frostPea.m_20182_()).m_82541_();

        // Speed 1.5 with inaccuracy 1.0.
        frostPea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);

        this.m_9236_().m_7967_(frostPea);
    }
}
