/*
 * A stationary entity that, while awake, shoots Bubble entities at the nearest garden zombie
 * within range and line of sight. Outside the animation branch, each tick returns early while
 * asleep, counts down a cooldown, and then either plays a 15-tick attack countdown that fires once
 * at SHOOT_TICK, or looks for a target, or turns idly. The attack countdown and the coffee-bean
 * flag live in synced data, so the animation branch of the same tick method can start and stop the
 * two AnimationState objects from them. Sleep follows world day time unless the coffee flag is
 * set, and that flag is also saved to and loaded from the compound tag.
 */
package com.norsarel.entity;

import com.norsarel.sound.ModSounds;

import java.util.Comparator;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class PuffShroom extends PathfinderMob {

    /**
     * Used both for the search box and as the squared-distance limit (6 * 6 = 36), so targets must
     * lie within a sphere of radius 6.
     */
    private static final double ATTACK_RANGE = 6.0D;
    /**
     * Set when an attack starts and decremented on every awake tick, including the 15 countdown
     * ticks, so with a target present attacks start 22 ticks apart.
     */
    private static final int ATTACK_COOLDOWN = 22;
    private static final int ATTACK_ANIMATION_LENGTH = 15;
    /**
     * Countdown value at which the bubble fires; counting down from 15, this is the eighth tick of
     * the sequence.
     */
    private static final int SHOOT_TICK = 8;
    private static final String COFFEE_BEAN_TAG = "CoffeeBeanAwake";

    /**
     * Mirror of attackAnimationTicks that the animation branch of the tick reads to decide whether
     * the attack AnimationState runs.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIMATION_TICKS =
        SynchedEntityData.m_135353_(PuffShroom.class, EntityDataSerializers.f_135028_);
    /**
     * When true, isAsleep returns false whatever the day time.
     */
    private static final EntityDataAccessor<Boolean> COFFEE_BEAN_AWAKE =
        SynchedEntityData.m_135353_(PuffShroom.class, EntityDataSerializers.f_135035_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState attackAnimationState = new AnimationState();

    /**
     * Only the target branch checks this, starting an attack at <= 0.
     */
    private int attackCooldown;
    /**
     * Every change to this counter is copied into ATTACK_ANIMATION_TICKS.
     */
    private int attackAnimationTicks;
    /**
     * Chosen afresh whenever idleRotationCooldown has run out.
     */
    private float idleTargetYaw;
    private int idleRotationCooldown;

    public PuffShroom(EntityType<? extends PuffShroom> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starting values: no attack in progress and not awakened.
        this.f_19804_.m_135372_(ATTACK_ANIMATION_TICKS, 0);
        this.f_19804_.m_135372_(COFFEE_BEAN_AWAKE, false);
    }

    /**
     * Stores the coffee flag under COFFEE_BEAN_TAG; loading reads the same key back into synced
     * data, where hasCoffeeBean reads it.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_(COFFEE_BEAN_TAG, this.hasCoffeeBean());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(COFFEE_BEAN_AWAKE, compound.m_128471_(COFFEE_BEAN_TAG));
    }

    /**
     * This and the next override have empty bodies, so the parent's versions of these hooks do not
     * run for this entity.
     */
    @Override
    protected void m_6677_(DamageSource damageSource) {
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

    public AnimationState getIdleAnimationState() {
        return this.idleAnimationState;
    }

    public AnimationState getAttackAnimationState() {
        return this.attackAnimationState;
    }

    public boolean hasCoffeeBean() {
        return this.f_19804_.m_135370_(COFFEE_BEAN_AWAKE);
    }

    public void setCoffeeBeanAwake(boolean awake) {
        this.f_19804_.m_135381_(COFFEE_BEAN_AWAKE, awake);
    }

    public void wakeWithCoffeeBean() {
        this.setCoffeeBeanAwake(true);
    }

    // Sleeps during daytime unless a coffee bean has woken it up.
    public boolean isAsleep() {
        if (this.hasCoffeeBean()) {
            return false;
        }

        // floorMod keeps the value in 0..23999 even for negative or very large times; for example
        // 37000 maps to 13000.
        long dayTime = Math.floorMod(this.m_9236_().m_46468_(), 24000L);
        // Asleep for 0..12999 and 23000..23999, awake for 13000..22999, so the 13000 from the
        // example above is awake.
        return dayTime < 13000L || dayTime >= 23000L;
    }

    public boolean canAttack() {
        return !this.isAsleep();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keeps only the middle component of the current motion vector and zeroes the other two on
        // every tick.
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();

        // This branch only drives the AnimationState objects from synced values and returns before
        // any targeting or countdown logic.
        if (this.m_9236_().m_5776_()) {
            if (!this.idleAnimationState.m_216984_()) {
                this.idleAnimationState.m_216982_(this.f_19797_);
            }

            // Sleep overrides a nonzero synced counter, so a sleeping entity never shows the
            // attack animation.
            boolean attacking = !this.isAsleep() && this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) > 0;
            if (attacking) {
                if (!this.attackAnimationState.m_216984_()) {
                    this.attackAnimationState.m_216977_(this.f_19797_);
                }
            } else if (this.attackAnimationState.m_216984_()) {
                this.attackAnimationState.m_216973_();
            }
            return;
        }

        if (this.isAsleep()) {
            // Clears the countdown so a sequence cut off by sleep does not resume on waking; the
            // cooldown is untouched and does not count down while asleep.
            this.attackAnimationTicks = 0;
            // Written only when nonzero, so a sleeping entity does not set the value again on
            // every tick.
            if (this.f_19804_.m_135370_(ATTACK_ANIMATION_TICKS) != 0) {
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
            }
            return;
        }

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }

        // During a sequence the target is looked up again only at SHOOT_TICK; if none is found
        // then, the countdown still runs out without firing.
        if (this.attackAnimationTicks > 0) {
            if (this.attackAnimationTicks == SHOOT_TICK) {
                Zombie target = this.findTarget();
                if (target != null) {
                    this.lookAtTarget(target);
                    this.shootBubble(target);
                }
            }

            this.attackAnimationTicks--;
            // The last tick of a sequence writes 0, which stops the attack state in the animation
            // branch.
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
            return;
        }

        Zombie target = this.findTarget();
        if (target != null) {
            this.lookAtTarget(target);
            // The countdown and cooldown are set in the same tick; the first countdown step
            // happens on the next tick.
            if (this.attackCooldown <= 0) {
                this.attackAnimationTicks = ATTACK_ANIMATION_LENGTH;
                this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, this.attackAnimationTicks);
                this.attackCooldown = ATTACK_COOLDOWN;
            }
        } else {
            // Without a target the synced counter is forced to 0 and the idle turn runs instead.
            this.f_19804_.m_135381_(ATTACK_ANIMATION_TICKS, 0);
            this.updateIdleRotation();
        }
    }

    private Zombie findTarget() {
        // The box is only a coarse filter; the squared-distance test in the predicate turns it
        // into a sphere.
        AABB area = this.m_20191_().m_82400_(ATTACK_RANGE);
        List<Zombie> zombies = this.m_9236_().m_6443_(
            Zombie.class,
            area,
            zombie -> this.isGardenZombie(zombie)
                && zombie.m_6084_()
                && this.m_20280_(zombie) <= ATTACK_RANGE * ATTACK_RANGE
                && this.hasLineOfSightTo(zombie)
        );

        // The match with the smallest squared distance wins; an empty list gives null, which both
        // callers check.
        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean isGardenZombie(LivingEntity entity) {
        // Only these eight classes count; any other Zombie, including a plain Zombie, is never
        // targeted.
        return entity instanceof BasicZombie
            || entity instanceof ConeheadZombie
            || entity instanceof BucketheadZombie
            || entity instanceof DuckyTubeZombie
            || entity instanceof ScreendoorZombie
            || entity instanceof NewspaperZombie
            || entity instanceof FootballZombie
            || entity instanceof PoleVaulterZombie;
    }

    private boolean hasLineOfSightTo(LivingEntity target) {
        Vec3 start = new Vec3(this.m_20185_(), this.m_20186_() + this.m_20192_(), this.m_20189_());
        Vec3 end = new Vec3(target.m_20185_(), target.m_20188_(), target.m_20189_());
        // ClipContext.Block.COLLIDER lets block collision shapes stop the ray and Fluid.NONE
        // ignores fluids; sight exists only when nothing is hit (MISS).
        return this.m_9236_().m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_()
            == HitResult.Type.MISS;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();
        // Converts the horizontal offset to a yaw: a target straight along +dz gives atan2 = 90
        // and yaw 0, and one along +dx gives -90.
        float targetYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;
        float currentYaw = this.m_146908_();
        float difference = targetYaw - currentYaw;

        // Wraps the difference into -180..180 for the shortest turn; current 350 and target -90
        // give -440, then -80, so newYaw is 270.
        while (difference > 180.0F) {
            difference -= 360.0F;
        }
        while (difference < -180.0F) {
            difference += 360.0F;
        }

        float newYaw = currentYaw + difference;
        // The same yaw goes to each setter and field below so that none is left at the old value.
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
    }

    private void shootBubble(LivingEntity target) {
        Bubble bubble = new Bubble(this.m_9236_(), this);
        Vec3 forward = this.m_20156_();
        // Spawns 0.3 ahead along the first and third components of the look vector and 0.2 above
        // the entity's base.
        bubble.m_6034_(this.m_20185_() + forward.f_82479_ * 0.3, this.m_20186_() + 0.2, this.m_20189_() + forward.f_82481_ * 0.3);

        // Aims at the target's base y plus 0.55 times the value from m_20206_.
        Vec3 targetPosition = new Vec3(target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.55, target.m_20189_());
        // Normalised, so the 0.75 passed below alone scales the launch.
        Vec3 direction = targetPosition.m_82546_(bubble.m_20182_()).m_82541_();

        bubble.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 0.75F, 0.0F);
        // The sound plays only when the level call that adds the bubble returns true.
        if (this.m_9236_().m_7967_(bubble)) {
            this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.PUFF_SHROOM.get(), SoundSource.NEUTRAL, 0.8F, 1.0F);
        }
    }

    // Slowly turns towards a randomly chosen yaw while no target is around.
    private void updateIdleRotation() {
        if (this.idleRotationCooldown <= 0) {
            // Picks a new goal in [-60, 60) degrees from the current yaw, since the random float
            // spans [0, 1).
            this.idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() * 120.0F - 60.0F);
            // Holds that goal for 40 plus m_188503_(80) calls, roughly 40 to 119.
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

        // Eases 8% of the remaining wrapped gap per call: 50 degrees off turns 4 degrees, leaving
        // 46.
        float newYaw = currentYaw + difference * 0.08F;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
        this.f_20886_ = newYaw;
        // Only counts down while no target exists, because this method is called only from the
        // no-target branch.
        this.idleRotationCooldown--;
    }
}
