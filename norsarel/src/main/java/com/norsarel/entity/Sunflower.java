/*
 * Runs a stationary plant that produces a Sun entity on a fixed cycle and keeps its client
 * animations in step with that cycle. On the server, a timer counts SUN_INTERVAL ticks, then a
 * ten-tick production phase runs. At the fifth tick of that phase a Sun is spawned one block above
 * and its UUID is recorded, and no new cycle starts until that Sun is gone. The production counter
 * is mirrored into a synced value, which the client reads to choose between the idle and
 * production animation states and which SunflowerRenderer uses to pick the texture. Timer,
 * counter, waiting flag and UUID are saved and restored with the entity.
 */
package com.norsarel.entity;

import com.norsarel.NorsaRel;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class Sunflower extends PathfinderMob implements ProducerPlant {
    /**
     * Gives 800 ticks, counted only while neither producing nor waiting, before the next
     * production phase begins.
     */
    private static final int SUN_INTERVAL = 20 * 40;
    private static final int SUN_ANIMATION_LENGTH = 10;
    private static final int SUN_SPAWN_TICK = 5;

    /**
     * Synced copy of sunAnimationTicks: 0 means idle and any positive value means a phase is
     * running. The client sees only this value, never the private fields.
     */
    private static final EntityDataAccessor<Integer> SUN_ANIMATION_TICKS =
        SynchedEntityData.m_135353_(Sunflower.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState sunAnimationState = new AnimationState();

    private int sunTimer = 0;
    private int sunAnimationTicks = 0;
    /**
     * Set once a Sun is spawned and cleared only when that Sun can no longer be found or is dead;
     * while set, sunTimer does not advance.
     */
    private boolean sunWaiting = false;
    private UUID waitingSunUuid = null;

    public Sunflower(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    public AnimationState getProductionAnimationState() {
        return sunAnimationState;
    }

    @Override
    public boolean isProducing() {
        return isProducingSun();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SUN_ANIMATION_TICKS, 0);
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

    @Override
    public boolean m_5829_() {
        return false;
    }

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    public AnimationState getSunAnimationState() {
        return sunAnimationState;
    }

    public boolean isProducingSun() {
        return this.f_19804_.m_135370_(SUN_ANIMATION_TICKS) > 0;
    }

    public int getSunAnimationTicks() {
        return this.f_19804_.m_135370_(SUN_ANIMATION_TICKS);
    }

    /**
     * True from the spawn tick on: with SUN_SPAWN_TICK at 5, synced values of 5 and above select
     * the sun texture.
     */
    public boolean isSunTextureActive() {
        return isProducingSun() && getSunAnimationTicks() >= SUN_SPAWN_TICK;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Keeps only the vertical component of motion and stops navigation every tick, so the
        // plant never drifts sideways.
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);
        this.m_21573_().m_26573_();

        // Client side handles only the animation states, keyed on the synced counter, so exactly
        // one of the two runs at a time.
        if (this.m_9236_().m_5776_()) {
            if (isProducingSun()) {
                if (this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216973_();
                }
                if (!this.sunAnimationState.m_216984_()) {
                    this.sunAnimationState.m_216977_(this.f_19797_);
                }
            } else {
                if (this.sunAnimationState.m_216984_()) {
                    this.sunAnimationState.m_216973_();
                }
                if (!this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216982_(this.f_19797_);
                }
            }
            return;
        }

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        // A Sun that is not found, has been removed or is dead releases the wait and restarts the
        // interval from zero.
        if (sunWaiting && waitingSunUuid != null) {
            Entity waitingSun = serverLevel.m_8791_(waitingSunUuid);
            if (waitingSun == null || waitingSun.m_213877_() || !waitingSun.m_6084_()) {
                sunWaiting = false;
                waitingSunUuid = null;
                sunTimer = 0;
            }
        }

        // Trace of one phase: the timer branch sets the synced value to 1 with the local counter
        // at 0. On each following tick the counter becomes 1, 2 and so on; at 5 the Sun spawns,
        // and at 10 both the counter and the synced value drop to 0, ending the phase.
        if (isProducingSun()) {
            sunAnimationTicks++;
            this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, sunAnimationTicks);

            if (sunAnimationTicks == SUN_SPAWN_TICK) {
                spawnSun();
            }
            if (sunAnimationTicks >= SUN_ANIMATION_LENGTH) {
                sunAnimationTicks = 0;
                this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, 0);
            }
            return;
        }

        // While the spawned Sun still exists nothing advances, so a new cycle starts only after
        // the previous Sun is gone.
        if (sunWaiting) {
            return;
        }

        sunTimer++;
        if (sunTimer >= SUN_INTERVAL) {
            sunTimer = 0;
            sunAnimationTicks = 0;
            // Setting 1 rather than 0 makes isProducingSun true, so the next tick enters the
            // production branch above.
            this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, 1);
        }
    }

    private void spawnSun() {
        // If creation returns null, nothing is spawned and sunWaiting stays false, so the next
        // phase simply follows after another full interval.
        Sun sun = NorsaRel.SUN.get().m_20615_(this.m_9236_());
        if (sun == null) {
            return;
        }
        sun.m_6034_(this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_());
        this.m_9236_().m_7967_(sun);
        // Recording the UUID lets tick look this Sun up again, including after a save and reload.
        waitingSunUuid = sun.m_20148_();
        sunWaiting = true;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        sunTimer = tag.m_128451_("SunTimer");
        sunWaiting = tag.m_128471_("SunWaiting");
        sunAnimationTicks = tag.m_128451_("SunAnimationTicks");
        if (tag.m_128403_("WaitingSunUuid")) {
            waitingSunUuid = tag.m_128342_("WaitingSunUuid");
        } else {
            waitingSunUuid = null;
        }
        // Pushes the restored counter into the synced value, so a plant saved mid-phase resumes
        // its production state when loaded.
        this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, sunAnimationTicks);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SunTimer", sunTimer);
        tag.m_128379_("SunWaiting", sunWaiting);
        tag.m_128405_("SunAnimationTicks", sunAnimationTicks);
        // The key is written only when a UUID is held; on reading, its absence becomes null.
        if (waitingSunUuid != null) {
            tag.m_128362_("WaitingSunUuid", waitingSunUuid);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
