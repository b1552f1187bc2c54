/*
 * A stationary mob that runs its logic on the server. It finds the nearest zombie of the listed
 * types within 1.5 blocks, turns to face it and deals 100 damage, and it removes the zombie if it
 * survives. It then runs a timed chain of attack, chomp and swallow stages before going idle
 * again. The stage number lives in synced entity data and stageTicks counts down each stage's
 * length. While idle with no target, it turns slowly toward random headings. On the client, tick
 * only watches the synced stage and starts the matching AnimationState when the stage changes.
 */
package com.norsarel.entity;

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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Chomper extends PathfinderMob {

    private static final double EAT_RANGE = 1.5;
    /**
     * Stage lengths are in ticks: attack 13, chomp 600 and swallow 23. One meal therefore keeps
     * the mob busy for 636 ticks before it can look for a target again.
     */
    private static final int ATTACK_TICKS = 13;
    private static final int CHOMP_TICKS = 600;
    private static final int SWALLOW_TICKS = 23;

    public static final int STAGE_IDLE = 0;
    public static final int STAGE_ATTACK = 1;
    public static final int STAGE_CHOMP = 2;
    public static final int STAGE_SWALLOW = 3;

    /**
     * The stage is kept in synced data so the client, which never runs the stage logic, can read
     * it and choose an animation.
     */
    private static final EntityDataAccessor<Integer> ANIMATION_STAGE =
            SynchedEntityData.m_135353_(Chomper.class, EntityDataSerializers.f_135028_);

    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState chompAnimationState = new AnimationState();
    public final AnimationState swallowAnimationState = new AnimationState();

    private int stageTicks;
    /**
     * -1 matches no stage, so the first client tick always starts an animation.
     */
    private int previousClientStage = -1;
    private float idleTargetYaw;
    private int idleRotationCooldown;
    private boolean eatingSequence;

    public Chomper(EntityType<? extends Chomper> type, Level level) {
        super(type, level);
        this.m_20242_(false);
        this.idleTargetYaw = this.m_146908_();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIMATION_STAGE, STAGE_IDLE);
    }

    @Override
    protected void m_8099_() {
        // No AI goals
    }

    @Override
    protected void m_6677_(DamageSource source) {
        // No hurt sound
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

    public int getAnimationStage() {
        return this.f_19804_.m_135370_(ANIMATION_STAGE);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Horizontal velocity is zeroed and navigation stopped on every tick, which keeps the mob
        // in place while vertical motion still applies.
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        this.m_21573_().m_26573_();

        // The client side only reacts to stage changes and returns before any targeting or damage.
        if (this.m_9236_().m_5776_()) {
            this.updateClientAnimations();
            return;
        }

        int stage = this.getAnimationStage();

        if (stage != STAGE_IDLE) {
            // Example: startStage(STAGE_ATTACK, 13) sets the count to 13. After twelve ticks it is
            // 1, and on the thirteenth tick it reaches 0 and the stage advances in that same tick.
            if (this.stageTicks > 0) {
                this.stageTicks--;
            }
            if (this.stageTicks <= 0) {
                this.advanceAnimationStage();
            }
            return;
        }

        this.eatingSequence = false;
        LivingEntity target = this.findTarget();
        if (target != null) {
            this.lookAtTarget(target);
            this.startEating(target);
        } else {
            this.updateIdleRotation();
        }
    }

    private void startEating(LivingEntity target) {
        if (target != null && target.m_6084_()) {
            // This repeats findTarget's range check, so a farther target passed in here is
            // ignored.
            if (this.m_20270_(target) > EAT_RANGE) {
                return;
            }
            this.eatingSequence = true;
            this.m_9236_().m_5594_(null, this.m_20183_(), ModSounds.BIGCHOMP.get(), SoundSource.NEUTRAL, 1f, 1f);
            // The hit is 100 damage from a mob attack by this chomper. A target that is still
            // alive afterwards is removed anyway, so every target reaching this point is gone
            // before the attack stage starts.
            target.m_6469_(this.m_269291_().m_269333_(this), 100f);
            if (target.m_6084_()) {
                target.m_146870_();
            }
            this.startStage(STAGE_ATTACK, ATTACK_TICKS);
        }
    }

    private void advanceAnimationStage() {
        int stage = this.getAnimationStage();

        switch (stage) {
            // Stages follow a fixed chain, ATTACK to CHOMP to SWALLOW to IDLE, and any other value
            // falls back to idle.
            case STAGE_ATTACK -> this.startStage(STAGE_CHOMP, CHOMP_TICKS);
            case STAGE_CHOMP -> this.startStage(STAGE_SWALLOW, SWALLOW_TICKS);
            case STAGE_SWALLOW -> {
                this.startStage(STAGE_IDLE, 0);
                this.eatingSequence = false;
            }
            default -> {
                this.startStage(STAGE_IDLE, 0);
                this.eatingSequence = false;
            }
        }
    }

    private void startStage(int stage, int duration) {
        this.stageTicks = duration;
        this.f_19804_.m_135381_(ANIMATION_STAGE, stage);
    }

    private LivingEntity findTarget() {
        // The box is grown 2 blocks sideways and 0.75 vertically as a first pass. The predicate
        // then keeps only living zombies of the listed types within 1.5 blocks.
        AABB searchArea = this.m_20191_().m_82377_(2.0, 0.75, 2.0);
        List<Zombie> zombies = this.m_9236_().m_6443_(
                Zombie.class,
                searchArea,
                zombie -> this.isGardenZombie(zombie)
                        && zombie.m_6084_()
                        && this.m_20270_(zombie) <= EAT_RANGE);
        // Choosing by squared distance gives the same order as true distance, and an empty list
        // gives null.
        return zombies.stream().min(Comparator.comparingDouble(this::m_20280_)).orElse(null);
    }

    private boolean isGardenZombie(LivingEntity entity) {
        return entity instanceof BasicZombie
                || entity instanceof ConeheadZombie
                || entity instanceof BucketheadZombie
                || entity instanceof DuckyTubeZombie
                || entity instanceof ScreendoorZombie
                || entity instanceof NewspaperZombie
                || entity instanceof FootballZombie
                || entity instanceof PoleVaulterZombie;
    }

    private void lookAtTarget(LivingEntity target) {
        double dx = target.m_20185_() - this.m_20185_();
        double dz = target.m_20189_() - this.m_20189_();

        // atan2 measures the angle from the x axis, and subtracting 90 turns it into yaw with 0
        // along +z. Example: dx 0 and dz 1 give 90 minus 90, which is yaw 0.
        float newYaw = (float) (Math.atan2(dz, dx) * (180.0D / Math.PI)) - 90.0F;

        this.m_146922_(newYaw);
        // The same yaw also goes to f_19859_ and to the body and head rotations, so they all agree
        // and the turn takes effect at once.
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
    }

    private void updateIdleRotation() {
        if (this.idleRotationCooldown <= 0) {
            // A random float in [0,1) minus 0.5, times 120, picks a heading up to 60 degrees
            // either side. The next pick then waits 40 to 119 ticks.
            this.idleTargetYaw = this.m_146908_() + (this.f_19796_.m_188501_() - 0.5F) * 120.0F;
            this.idleRotationCooldown = 40 + this.f_19796_.m_188503_(80);
        }
        this.idleRotationCooldown--;
        float difference = wrapDegrees(this.idleTargetYaw - this.m_146908_());
        // Each tick turns 8 percent of the remaining wrapped gap, so a 50 degree gap gives a 4
        // degree step and the turn eases out.
        float newYaw = this.m_146908_() + difference * 0.08F;
        this.m_146922_(newYaw);
        this.f_19859_ = newYaw;
        this.m_5618_(newYaw);
        this.m_5616_(newYaw);
    }

    private void updateClientAnimations() {
        int stage = this.getAnimationStage();
        if (stage == this.previousClientStage) {
            return;
        }
        // All four states are stopped first so that only the new stage's animation runs. An
        // unknown stage leaves all of them stopped.
        this.idleAnimationState.m_216973_();
        this.attackAnimationState.m_216973_();
        this.chompAnimationState.m_216973_();
        this.swallowAnimationState.m_216973_();

        switch (stage) {
            case STAGE_IDLE -> this.idleAnimationState.m_216977_(this.f_19797_);
            case STAGE_ATTACK -> this.attackAnimationState.m_216977_(this.f_19797_);
            case STAGE_CHOMP -> this.chompAnimationState.m_216977_(this.f_19797_);
            case STAGE_SWALLOW -> this.swallowAnimationState.m_216977_(this.f_19797_);
            default -> {}
        }
        this.previousClientStage = stage;
    }

    /**
     * Brings any angle into [-180, 180): 270 becomes -90 and -540 becomes -180. This makes the
     * idle turn go the shorter way round.
     */
    private static float wrapDegrees(float degrees) {
        while (degrees >= 180.0F) {
            degrees -= 360.0F;
        }
        while (degrees < -180.0F) {
            degrees += 360.0F;
        }
        return degrees;
    }
}
