/*
 * Keeps the entity turned toward the nearest visible BasicZombie and fires two Pea projectiles per
 * attack; it can also replace itself with a GatlingPea. startTransformation sets a 30-update
 * countdown, cancels any attack animation and plays GATLING_TRANSFORM. While that countdown runs,
 * m_8119_ only counts it down, and at zero transformIntoGatlingPea spawns the replacement and
 * calls m_146870_ on this entity. Local counters drive the logic on the non-m_5776_ branch and are
 * mirrored into two synced entries. The m_5776_ branch reads those entries to start and stop
 * idleAnimationState, attackAnimationState and transformAnimationState.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;
import com.norsarel.sound.ModSounds;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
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

public class Repeater extends PathfinderMob {
    private static final double ATTACK_RANGE = 12.0D;
    /**
     * Counts down during the attack animation but not during a transformation, because m_8119_
     * returns before the decrement while transformAnimationTicks is above 0.
     */
    private static final int ATTACK_COOLDOWN = 29;
    private static final int ATTACK_ANIMATION_LENGTH = 10;
    // Remaining attack-animation ticks at which the two peas are fired
    private static final int FIRST_SHOOT_TICK = 5;
    private static final int SECOND_SHOOT_TICK = 2;
    /**
     * Updates from startTransformation to transformIntoGatlingPea: the counter set to 30 reaches 0
     * on the thirtieth following update.
     */
    private static final int TRANSFORM_ANIMATION_LENGTH = 30;
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS = SynchedEntityData.m_135353_(Repeater.class, EntityDataSerializers.f_135028_);
    /**
     * Synced copy of transformAnimationTicks; isTransforming reads this entry, so it also answers
     * on the m_5776_ branch, where m_8119_ never changes the local counter.
     */
    private static final EntityDataAccessor<Integer> TRANSFORM_ANIMATION_TICKS = SynchedEntityData.m_135353_(Repeater.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();
    private final AnimationState transformAnimationState = new AnimationState();

    private int attackCooldown = 0;
    private int attackAnimationTicks = 0;
    private int transformAnimationTicks = 0;
    private float idleTargetYaw;
    private int idleRotationCooldown = 0;

    /**
     * Returns the local counter, not the synced entry, so it reflects only what
     * startTransformation and the non-m_5776_ branch of m_8119_ have set on this side.
     */
    public int getTransformAnimationTicks() {
        return this.transformAnimationTicks;
    }

    public Repeater(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
        this.f_19804_.m_135372_(TRANSFORM_ANIMATION_TICKS, 0);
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

    public AnimationState getTransformAnimationState() {
        return transformAnimationState;
    }

    public boolean isTransforming() {
        return this.f_19804_.m_135370_(TRANSFORM_ANIMATION_TICKS) > 0;
    }

    public void startTransformation() {
        // A call while the synced entry is above 0 changes nothing, so a running countdown cannot
        // be restarted midway.
        if (isTransforming()) {
            return;
        }

        this.transformAnimationTicks = TRANSFORM_ANIMATION_LENGTH;
        this.f_19804_.m_135381_(TRANSFORM_ANIMATION_TICKS, this.transformAnimationTicks);
        // Both attack counters are cleared so a half-played volley stops, while attackCooldown is
        // left unchanged.
        this.attackAnimationTicks = 0;
        this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
        this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.GATLING_TRANSFORM.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();

        if (this.m_9236_().m_5776_()) {
            // While the synced transform value is above 0 the idle animation is stopped; it
            // restarts only after that value is back to 0.
            if (this.f_19804_.m_135370_(TRANSFORM_ANIMATION_TICKS) > 0) {
                if (this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216973_();
                }
            } else if (!this.idleAnimationState.m_216984_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
            }

            if (this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0) {
                if (!this.attackAnimationState.m_216984_()) {
                    this.attackAnimationState.m_216977_(this.f_19797_);
                }
            } else if (this.attackAnimationState.m_216984_()) {
                this.attackAnimationState.m_216973_();
            }

            if (this.f_19804_.m_135370_(TRANSFORM_ANIMATION_TICKS) > 0) {
                if (!this.transformAnimationState.m_216984_()) {
                    this.transformAnimationState.m_216977_(this.f_19797_);
                }
            } else if (this.transformAnimationState.m_216984_()) {
                this.transformAnimationState.m_216973_();
            }
            return;
        }

        // The transformation takes priority: nothing below runs, so no target is sought and no pea
        // fires during the countdown.
        if (this.transformAnimationTicks > 0) {
            this.transformAnimationTicks--;
            this.f_19804_.m_135381_(TRANSFORM_ANIMATION_TICKS, this.transformAnimationTicks);

            // The counter reaches 0 here, so the replacement spawns on the same update that writes
            // 0 to the synced entry.
            if (this.transformAnimationTicks <= 0) {
                transformIntoGatlingPea();
            }
            return;
        }

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        if (this.attackAnimationTicks > 0) {
            // From the update that sets 10, the sixth following update sees 5 and the ninth sees
            // 2, so the two peas leave three updates apart; each shot reruns findTarget and is
            // skipped when nothing qualifies.
            if (this.attackAnimationTicks == FIRST_SHOOT_TICK) {
                BasicZombie target = findTarget();
                if (target != null) {
                    lookAtTarget(target);
                    shootPea(target);
                }
            }
            if (this.attackAnimationTicks == SECOND_SHOOT_TICK) {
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

    private void transformIntoGatlingPea() {
        if (this.m_9236_().m_5776_()) {
            return;
        }

        GatlingPea gatlingPea = new GatlingPea(NorsaRel.GATLING_PEA.get(), this.m_9236_());
        // The GatlingPea takes this entity's coordinates together with m_146908_() and
        // m_146909_(), and m_146908_() is also passed to m_5618_ and m_5616_.
        gatlingPea.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
        gatlingPea.m_5618_(this.m_146908_());
        gatlingPea.m_5616_(this.m_146908_());

        // Health carries over, capped by gatlingPea.m_21233_(): 8 against a cap of 6 becomes 6, 4
        // stays 4, and 0 or less leaves the replacement's own value.
        float health = this.m_21223_();
        if (health > 0.0F) {
            gatlingPea.m_21153_(Math.min(health, gatlingPea.m_21233_()));
        }

        this.m_9236_().m_7967_(gatlingPea);
        this.m_146870_();
    }

    private BasicZombie findTarget() {
        AABB box = this.m_20191_().m_82400_(ATTACK_RANGE);
        // Only zombies passing m_6084_() and the ray test count; the nearest by m_20280_ wins, and
        // an empty list yields null.
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class, box, zombie -> zombie.m_6084_() && hasLineOfSightTo(zombie));
        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean hasLineOfSightTo(LivingEntity target) {
        Vec3 from = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
        Vec3 to = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        ClipContext context = new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this);
        // Visible only when the trace reports MISS; fluids never block the ray because of
        // Fluid.NONE.
        return this.m_9236_().m_45547_(context).m_6662_() == HitResult.Type.MISS;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // A target along +z (dx 0, dz 1) gives 90 minus 90, so yaw 0; one along +x gives 0 minus
        // 90, so -90.
        float targetYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        float delta = targetYaw - currentYaw;
        while (delta > 180.0F) delta -= 360.0F;
        while (delta < -180.0F) delta += 360.0F;
        float newYaw = currentYaw + delta;
        // The full delta is applied at once and written to all five setters and fields, unlike the
        // 8% step in updateIdleRotation.
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootPea(LivingEntity target) {
        Pea pea = new Pea(this.m_9236_(), this);
        Vec3 look = this.m_20156_();
        // The spawn point is offset by 0.45 of the look vector on x, 0.50 on z and 0.80 above
        // m_20186_(); the aim is then taken from that spawn point, not from this entity.
        pea.m_6034_(this.m_20185_() + look.f_82479_ * 0.45D, this.m_20186_() + 0.80D, this.m_20189_() + look.f_82481_ * 0.50D);
        Vec3 targetPos = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        Vec3 direction = targetPos.m_82546_(pea.m_20182_()).m_82541_();
        pea.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);
        this.m_9236_().m_7967_(pea);
    }

    private void updateIdleRotation() {
        if (this.idleRotationCooldown <= 0) {
            // If m_188501_() returns 0.75, the goal is offset by 0.75*120-60 = 30 degrees and kept
            // for 40 plus m_188503_(80) updates before a new pick.
            this.idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() * 120.0F - 60.0F);
            this.idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }
        float currentYaw = this.m_146908_();
        float delta = this.idleTargetYaw - currentYaw;
        while (delta > 180.0F) delta -= 360.0F;
        while (delta < -180.0F) delta += 360.0F;
        // Each update closes 8% of the remaining angle, so a 50-degree gap turns 4 degrees, then
        // 3.68, approaching the goal without overshooting it.
        float newYaw = currentYaw + delta * 0.08F;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
        this.idleRotationCooldown--;
    }
}
