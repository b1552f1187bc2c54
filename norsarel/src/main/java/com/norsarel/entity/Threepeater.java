/*
 * A stationary shooter mob whose m_8119_ runs in two modes. When m_9236_().m_5776_() is true, it
 * only reads the synced ATTACK_ANIMATION_TICKS counter to switch between the idle and attack
 * animation states. Otherwise it counts down a cooldown and starts a 10-tick attack on the nearest
 * visible BasicZombie in range. It creates three Pea objects when the counter reaches 5, and turns
 * toward random headings when nothing is in sight. attackAnimationTicks and the synced value are
 * written together after each change.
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Threepeater extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0;
    /**
     * Set when an attack starts and counted down every tick, including during the attack. With a
     * target always present, a volley starts every 29 ticks.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    /**
     * The counter value at which peas fire; counting down from 10, that is the sixth tick after
     * the attack starts.
     */
    private static final int SHOOT_TICK = 5;
    private static final double SIDE_SHOT_ANGLE = Math.toRadians(15.0);

	/**
	 * Written only in the branch of m_8119_ that does not return early, and read by the other
	 * branch.
	 */
	private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS = SynchedEntityData.m_135353_(Threepeater.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();
    private int attackCooldown = 0;
	private int attackAnimationTicks = 0;
    private float idleTargetYaw;
    private int idleRotationCooldown = 0;

    public Threepeater(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
    }

    @Override
    protected void m_6677_(DamageSource source) {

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

        // Every tick, this zeroes the first and third components of m_20184_ and keeps the middle
        // one.
        this.m_20334_(0, this.m_20184_().f_82480_, 0);
        this.m_21573_().m_26573_();

        if (this.m_9236_().m_5776_()) {
            if (f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                // Each state is checked with m_216984_ before it is started or stopped, so a
                // switch happens only when the counter crosses zero. This keeps the start tick
                // f_19797_ from being renewed every frame.
                if (idleAnimationState.m_216984_()) {
                    idleAnimationState.m_216973_();
                }
            } else if (!idleAnimationState.m_216984_()) {
                idleAnimationState.m_216982_(this.f_19797_);
            }

            if (f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                if (!attackAnimationState.m_216984_()) {
                    attackAnimationState.m_216977_(this.f_19797_);
                }
            } else if (attackAnimationState.m_216984_()) {
                attackAnimationState.m_216973_();
            }
            return;
        }

		if (attackCooldown > 0) {
			attackCooldown--;
		}

		// The early return stops retargeting or a new attack while one is still counting down.
		if (attackAnimationTicks > 0) {
			if (attackAnimationTicks == SHOOT_TICK) {
				// The target is searched again at the firing tick; if none is visible now, this
				// volley is skipped while the countdown still runs out.
				BasicZombie target = findTarget();
				if (target != null) {
					lookAtTarget(target);
					shootThreePeas();
				}
			}
			attackAnimationTicks--;
			f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, attackAnimationTicks);
			return;
		}

		BasicZombie target = findTarget();
		if (target != null) {
			lookAtTarget(target);
			if (attackCooldown <= 0) {
				attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
				f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, attackAnimationTicks);
				attackCooldown = ATTACK_COOLDOWN;
			}
		} else {
			f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
			updateIdleRotation();
        }
    }

	private BasicZombie findTarget() {
		AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);
		List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, area,
				zombie -> zombie.m_6084_() && hasLineOfSightTo(zombie));
		return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
	}

	private boolean hasLineOfSightTo(LivingEntity target) {
		// The ray goes from m_20192_ above this mob's base to the target's m_20188_, ignoring
		// fluids. Only a MISS, with no collider block in the way, counts as sight.
		Vec3 start = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
		Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
		BlockHitResult hit = this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		return hit.m_6662_() == HitResult.Type.MISS;
	}

	private void lookAtTarget(LivingEntity target) {
		double dx = target.m_20185_() - this.m_20185_();
		double dz = target.m_20189_() - this.m_20189_();
		// atan2 gives the angle from +x in degrees; subtracting 90 makes a target straight along
		// +z give yaw 0, matching forward (-sin, 0, cos) in shootThreePeas.
		float yaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
		float currentYaw = this.m_146908_();
		float diff = yaw - currentYaw;
		// Wrapping into -180..180 takes the short way round: current 170 and target -170 give
		// -340, then +20, ending at 190.
		while (diff > 180.0F) {
			diff -= 360.0F;
		}
		while (diff < -180.0F) {
			diff += 360.0F;
		}
		float newYaw = currentYaw + diff;
		this.m_146922_(newYaw);
		this.f_19859_ = newYaw;
		this.m_5618_(newYaw);
		this.m_5616_(newYaw);
		this.f_20886_ = newYaw;
	}

    private void shootThreePeas() {
		float yawRadians = (float) Math.toRadians(this.m_146908_());
		Vec3 forward = new Vec3(-Math.sin(yawRadians), 0.0D, Math.cos(yawRadians)).m_82541_();
		Vec3 right = new Vec3(Math.cos(yawRadians), 0.0D, Math.sin(yawRadians)).m_82541_();
		shootPea(forward, 0.0D, 1.05D);
		// The side shots aim 15 degrees either side of forward and spawn 0.15 left or right at y
		// +0.8, against the centre shot's 1.05.
		Vec3 leftDir = rotateDirection(forward, right, -SIDE_SHOT_ANGLE);
		shootPea(leftDir, -0.15D, 0.8D);
		Vec3 rightDir = rotateDirection(forward, right, SIDE_SHOT_ANGLE);
		shootPea(rightDir, 0.15D, 0.8D);
	}

	private void shootPea(Vec3 direction, double sideOffset, double yOffset) {
		Pea pea = new Pea(this.m_9236_(), this);
		float yaw = (float) Math.toRadians(this.m_146908_());
		Vec3 forward = new Vec3(-Math.sin(yaw), 0.0D, Math.cos(yaw)).m_82541_();
		Vec3 right = new Vec3(Math.cos(yaw), 0.0D, Math.sin(yaw)).m_82541_();
		pea.m_6034_(
				this.m_20185_() + forward.f_82479_ * 0.45D + right.f_82479_ * sideOffset,
				this.m_20186_() + yOffset,
				this.m_20189_() + forward.f_82481_ * 0.45D + right.f_82481_ * sideOffset
		);
		pea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);
		this.m_9236_().m_7967_(pea);
	}

	private Vec3 rotateDirection(Vec3 forward, Vec3 right, double angleRad) {
		double cos = Math.cos(angleRad);
		double sin = Math.sin(angleRad);
		// forward and right are perpendicular unit vectors, so the cos and sin weights rotate
		// within the horizontal plane. At yaw 0 and +15 degrees, the result is about (0.259, 0,
		// 0.966).
		return new Vec3(
				forward.f_82479_ * cos + right.f_82479_ * sin,
				0.0D,
				forward.f_82481_ * cos + right.f_82481_ * sin
		).m_82541_();
	}

    private void updateIdleRotation() {
        if (idleRotationCooldown <= 0) {
            // The new target is the current yaw plus m_188501_()*120 - 60, so a draw of 0.75 adds
            // 30 degrees. The wait is 40 plus m_188503_(80) ticks.
            idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() * 120.0F - 60.0F);
            idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }

		float currentYaw = this.m_146908_();
		float diff = idleTargetYaw - currentYaw;
		while (diff > 180.0F) {
			diff -= 360.0F;
		}
		while (diff < -180.0F) {
			diff += 360.0F;
		}
		// Each tick moves 8% of the remaining wrapped difference: from 50 degrees away, it turns 4
		// now, leaving 46.
		float smoothYaw = currentYaw + diff * 0.08F;
		this.m_146922_(smoothYaw);
		this.f_19859_ = smoothYaw;
		this.m_5618_(smoothYaw);
		this.m_5616_(smoothYaw);
		this.f_20886_ = smoothYaw;
		idleRotationCooldown--;
	}
}
