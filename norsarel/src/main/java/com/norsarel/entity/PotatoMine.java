/*
 * Runs a stationary mine as a small state machine kept in one synced integer: underground, rising,
 * armed and exploded. The server advances the phase by counting ticks. Once the mine is armed, the
 * server checks for overlapping BasicZombie entities and detonates on contact or when such a
 * zombie hurts it. Clients only choose which of three animation states runs from the synced phase.
 * Detonation kills the zombies in the mine's block column and the triggering zombie, then removes
 * the mine; the phase and both counters are saved and restored.
 */
package com.norsarel.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Mina Patata come entita.
 * Resta sotto terra per un po', poi emerge e si arma; esplode al contatto con qualsiasi zombie.
 */
public class PotatoMine extends PathfinderMob {
    /**
     * The mine spends 300 ticks underground and then 15 rising, so it arms 315 server ticks after
     * spawning. The 15 ticks, at 20 per second, match the 0.75-second rise animation.
     */
    private static final int UNDERGROUND_TIME = 300;
    private static final int RISE_ANIMATION_TIME = 15;
    private static final int PHASE_UNDERGROUND = 0;
    private static final int PHASE_RISING = 1;
    private static final int PHASE_ARMED = 2;
    private static final int PHASE_EXPLODED = 3;
    private static final float EXPLOSION_DAMAGE = 100.0f;

    /**
     * Only the phase is synced; the two tick counters stay on the server.
     */
    private static final EntityDataAccessor<Integer> PHASE =
            SynchedEntityData.m_135353_(PotatoMine.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleDownAnimationState = new AnimationState();
    private final AnimationState riseAnimationState = new AnimationState();
    private final AnimationState idleAnimationState = new AnimationState();

    private int undergroundTicks = 0;
    private int riseTicks = 0;

    public PotatoMine(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PHASE, PHASE_UNDERGROUND);
    }

    /**
     * No goals are registered, so the mob has no AI of its own.
     */
    @Override
    protected void m_8099_() {}

    @Override
    protected void m_6677_(DamageSource source) {}

    @Override public boolean m_6094_() { return false; }
    @Override public boolean m_6063_() { return false; }
    @Override public boolean m_5829_() { return false; }

    public int getPhase() {
        return this.f_19804_.m_135370_(PHASE);
    }

    public boolean isUnderground() {
        return getPhase() == PHASE_UNDERGROUND;
    }

    public boolean isArmed() {
        return getPhase() == PHASE_ARMED;
    }

    public AnimationState getIdleDownAnimationState() {
        return this.idleDownAnimationState;
    }

    public AnimationState getRiseAnimationState() {
        return this.riseAnimationState;
    }

    public AnimationState getIdleAnimationState() {
        return this.idleAnimationState;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Nessun movimento orizzontale: la mina resta ferma sul posto
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        // These steps run before the client check so they also hold on clients.
        this.m_21573_().m_26573_();

        // Clients update animations and stop here. Phase changes and detonation happen only on the
        // server, and clients follow them through the synced PHASE.
        if (this.m_9236_().m_5776_()) {
            updateAnimationStates();
            return;
        }
        // The contact test comes before the phase counters and returns at once, since detonate
        // removes the mine.
        if (isArmed()) {
            BasicZombie zombie = findZombieCollision();
            if (zombie != null) {
                detonate(zombie);
                return;
            }
        }

        if (getPhase() == PHASE_UNDERGROUND) {
            this.undergroundTicks++;
            if (this.undergroundTicks >= UNDERGROUND_TIME) {
                // riseTicks is cleared as the phase flips, so a rise always counts the full 15
                // ticks from zero.
                this.riseTicks = 0;
                this.f_19804_.m_135381_(PHASE, PHASE_RISING);
            }
        } else if (getPhase() == PHASE_RISING) {
            this.riseTicks++;
            if (this.riseTicks >= RISE_ANIMATION_TIME) {
                this.f_19804_.m_135381_(PHASE, PHASE_ARMED);
            }
        }
    }

    /**
     * Starts the state matching the phase if it is not already running and stops the other two;
     * the exploded phase stops all three. Because a running state is not restarted, its animation
     * continues smoothly from tick to tick.
     */
    private void updateAnimationStates() {
        int phase = getPhase();
        if (phase == PHASE_UNDERGROUND) {
            idleDownAnimationState.m_216982_(this.f_19797_);
            riseAnimationState.m_216973_();
            idleAnimationState.m_216973_();
        } else if (phase == PHASE_RISING) {
            idleDownAnimationState.m_216973_();
            riseAnimationState.m_216982_(this.f_19797_);
            idleAnimationState.m_216973_();
        } else if (phase == PHASE_ARMED) {
            idleDownAnimationState.m_216973_();
            riseAnimationState.m_216973_();
            idleAnimationState.m_216982_(this.f_19797_);
        } else {
            idleDownAnimationState.m_216973_();
            riseAnimationState.m_216973_();
            idleAnimationState.m_216973_();
        }
    }

    /**
     * Queries living zombies in the hit box grown by 0.05 on each side and keeps those whose box
     * intersects the mine's own box. It returns the first match, or null when there is none.
     */
    private BasicZombie findZombieCollision() {
        AABB mineBox = this.m_20191_();
        List<BasicZombie> nearbyZombies = this.m_9236_().m_6443_(BasicZombie.class,
            mineBox.m_82400_(0.05),
                zombie -> zombie.m_6084_() && mineBox.m_82381_(zombie.m_20191_()));

        return nearbyZombies.isEmpty() ? null : nearbyZombies.get(0);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_9236_().m_5776_()) return false;

        if (getPhase() == PHASE_EXPLODED) {
            return false;
        }

        Entity attacker = source.m_7639_();
        if (attacker == null) {
            attacker = source.m_7640_();
        }

        if (attacker instanceof BasicZombie zombie && isArmed()) {
            detonate(zombie);
            return true;
        }

        return super.m_6469_(source, amount);
    }

    /**
     * Server-only effect centred in the block, 0.35 above its floor. It spawns one particle with
     * no spread and four with a small spread, and plays a sound at volume 0.6 and pitch 1.25.
     */
    private void playExplosionEffect(BlockPos pos) {
        if (this.m_9236_() instanceof ServerLevel level) {
            double x = pos.m_123341_() + 0.5;
            double y = pos.m_123342_() + 0.35;
            double z = pos.m_123343_() + 0.5;
            level.m_8767_(ParticleTypes.f_123813_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            level.m_8767_(ParticleTypes.f_123762_, x, y, z, 4, 0.15, 0.12, 0.15, 0.005);
            level.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.BLOCKS, 0.6f, 1.25f);
        }
    }

    private void detonate(BasicZombie attacker) {
        if (getPhase() == PHASE_EXPLODED) {
            return;
        }

        // The phase is set to exploded first, so later hurt calls and repeat detonations return
        // early.
        this.f_19804_.m_135381_(PHASE, PHASE_EXPLODED);
        BlockPos minePos = this.m_20183_();
        playExplosionEffect(minePos);

        // Covers the mine's block column from 0.1 below its floor to 4 blocks up. A mine at block
        // (10, 64, -3) gives x 10 to 11, y 63.9 to 68 and z -3 to -2.
        AABB explosionArea = new AABB(
                minePos.m_123341_(),
                minePos.m_123342_() - 0.1,
                minePos.m_123343_(),
                minePos.m_123341_() + 1.0,
                minePos.m_123342_() + 4.0,
                minePos.m_123343_() + 1.0
        );

        // Only zombies whose block x and z equal the mine's are hit, so ones overlapping the box
        // from a neighbouring column are skipped.
        List<BasicZombie> zombies = this.m_9236_().m_6443_(BasicZombie.class,
                explosionArea,
                zombie -> zombie.m_6084_()
                        && zombie.m_20183_().m_123341_() == minePos.m_123341_()
                        && zombie.m_20183_().m_123343_() == minePos.m_123343_());

        DamageSource damageSource = this.m_269291_().m_269264_();
        for (BasicZombie zombie : zombies) {
            // Clearing the invulnerability timer lets the 100 damage land even if the zombie was
            // just hurt; any survivor is then killed outright.
            zombie.f_19802_ = 0;
            zombie.m_6469_(damageSource, EXPLOSION_DAMAGE);
            if (zombie.m_6084_()) {
                zombie.m_6074_();
            }
        }

        // The triggering zombie dies even when it stands outside the column.
        if (attacker != null && attacker.m_6084_()) {
            attacker.m_6074_();
        }

        // The mine removes itself only after all damage is dealt.
        this.m_146870_();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The phase and both counters are saved, so a mine resumes mid-countdown instead of
        // starting over.
        tag.m_128405_("PotatoMinePhase", getPhase());
        tag.m_128405_("PotatoMineUndergroundTicks", this.undergroundTicks);
        tag.m_128405_("PotatoMineRiseTicks", this.riseTicks);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing key reads as 0, and any value outside 0 to 3 also falls back to underground.
        // Negative counters are clamped to 0.
        int phase = tag.m_128451_("PotatoMinePhase");
        if (phase < PHASE_UNDERGROUND || phase > PHASE_EXPLODED) {
            phase = PHASE_UNDERGROUND;
        }
        this.f_19804_.m_135381_(PHASE, phase);
        this.undergroundTicks = Math.max(0, tag.m_128451_("PotatoMineUndergroundTicks"));
        this.riseTicks = Math.max(0, tag.m_128451_("PotatoMineRiseTicks"));
    }
}
