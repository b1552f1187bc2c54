/*
 * A stationary producer plant that, outside the m_5776_ branch, counts 1600 calls, then runs a
 * 10-call production sequence that spawns a silver or gold Coin above itself. It then stores the
 * coin's UUID and stops counting until that coin is gone. The sequence position is mirrored into
 * synched data, which drives the animation states and MarigoldRenderer's texture choice, and the
 * counters are saved to and restored from the entity tag.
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
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class Marigold extends PathfinderMob implements ProducerPlant {
    private static final int COIN_INTERVAL = 1600;
    private static final int PRODUCTION_ANIMATION_LENGTH = 10;
    private static final int COIN_SPAWN_TICK = 5;

    private static final EntityDataAccessor<Integer> PRODUCTION_ANIMATION_TICKS =
            SynchedEntityData.m_135353_(Marigold.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState productionAnimationState = new AnimationState();

    private int coinTimer = 0;
    private int productionAnimationTicks = 0;
    /**
     * coinWaiting and waitingCoinUuid form the lock set by spawnCoin; the check in m_8119_ clears
     * it only while the UUID is present.
     */
    private boolean coinWaiting = false;
    private UUID waitingCoinUuid = null;

    public Marigold(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(PRODUCTION_ANIMATION_TICKS, 0);
    }

    @Override
    protected void m_8099_() {
        // No AI goals.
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

    @Override
    public AnimationState getIdleAnimationState() {
        return this.idleAnimationState;
    }

    @Override
    public AnimationState getProductionAnimationState() {
        return this.productionAnimationState;
    }

    @Override
    public boolean isProducing() {
        return this.f_19804_.m_135370_(PRODUCTION_ANIMATION_TICKS) > 0;
    }

    public int getProductionAnimationTicks() {
        return this.f_19804_.m_135370_(PRODUCTION_ANIMATION_TICKS);
    }

    public boolean isCoinTextureActive() {
        // True while the synched value is 5 through 9: the coin spawns on the call that sets 5,
        // and the call that reaches 10 writes 0.
        return this.isProducing() && this.getProductionAnimationTicks() >= COIN_SPAWN_TICK;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();

        // This branch keeps exactly one of the two animation states running, chosen by
        // isProducing, and returns before any production logic.
        if (this.m_9236_().m_5776_()) {
            if (this.isProducing()) {
                if (this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216973_();
                }
                if (!this.productionAnimationState.m_216984_()) {
                    this.productionAnimationState.m_216977_(this.f_19797_);
                }
            } else {
                if (this.productionAnimationState.m_216984_()) {
                    this.productionAnimationState.m_216973_();
                }
                if (!this.idleAnimationState.m_216984_()) {
                    this.idleAnimationState.m_216982_(this.f_19797_);
                }
            }
            return;
        }

        ServerLevel serverLevel = (ServerLevel) this.m_9236_();

        // If waiting for coin pickup, check if coin still exists
        if (this.coinWaiting && this.waitingCoinUuid != null) {
            Entity waitingCoin = serverLevel.m_8791_(this.waitingCoinUuid);
            if (waitingCoin == null || waitingCoin.m_213877_() || !waitingCoin.m_6084_()) {
                this.coinWaiting = false;
                this.waitingCoinUuid = null;
                this.coinTimer = 0;
            }
        }

        // The synched value, not the field, decides whether a sequence runs: the trigger below
        // sets it to 1 while the field stays 0, so the next call brings both to 1; the coin spawns
        // when the field reaches 5 and both return to 0 at 10.
        if (this.isProducing()) {
            this.productionAnimationTicks++;
            this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, this.productionAnimationTicks);

            if (this.productionAnimationTicks == COIN_SPAWN_TICK) {
                this.spawnCoin();
            }

            if (this.productionAnimationTicks >= PRODUCTION_ANIMATION_LENGTH) {
                this.productionAnimationTicks = 0;
                this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, 0);
            }
            return;
        }

        if (this.coinWaiting) {
            return;
        }

        // coinTimer advances only when no sequence runs and no coin is waiting.
        this.coinTimer++;
        if (this.coinTimer >= COIN_INTERVAL) {
            this.coinTimer = 0;
            this.productionAnimationTicks = 0;
            this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, 1);
        }
    }

    private void spawnCoin() {
        // A float draw below 0.1 picks the gold coin; any other draw picks the silver one.
        boolean gold = this.f_19796_.m_188501_() < 0.1F;
        Coin coin;

        if (gold) {
            coin = NorsaRel.GOLD_COIN.get().m_20615_(this.m_9236_());
        } else {
            coin = NorsaRel.SILVER_COIN.get().m_20615_(this.m_9236_());
        }

        // If the type yields no entity, nothing spawns and no lock is taken, so counting resumes
        // after the sequence.
        if (coin == null) {
            return;
        }

        coin.m_6034_(this.m_20185_(), this.m_20186_() + 1.0D, this.m_20189_());
        this.m_9236_().m_7967_(coin);

        // Lock production until this coin is picked up
        this.waitingCoinUuid = coin.m_20148_();
        this.coinWaiting = true;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.coinTimer = tag.m_128451_("CoinTimer");
        this.coinWaiting = tag.m_128471_("CoinWaiting");
        this.productionAnimationTicks = tag.m_128451_("ProductionAnimationTicks");
        if (tag.m_128403_("WaitingCoinUuid")) {
            this.waitingCoinUuid = tag.m_128342_("WaitingCoinUuid");
        } else {
            this.waitingCoinUuid = null;
        }
        // Pushes the loaded sequence position into synched data so isProducing and the animations
        // match the saved state after loading.
        this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, this.productionAnimationTicks);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("CoinTimer", this.coinTimer);
        tag.m_128379_("CoinWaiting", this.coinWaiting);
        tag.m_128405_("ProductionAnimationTicks", this.productionAnimationTicks);
        if (this.waitingCoinUuid != null) {
            tag.m_128362_("WaitingCoinUuid", this.waitingCoinUuid);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
