package com.norsarel.entity;

import com.norsarel.item.ModItems;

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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * A plant that never moves and drops a coin every 1600 ticks. It waits for that coin to be gone
 * before its timer starts counting again.
 */
public class Marigold extends PathfinderMob implements ProducerPlant {

    private static final int COIN_INTERVAL = 1600;
    private static final int PRODUCTION_ANIMATION_LENGTH = 10;
    private static final int COIN_SPAWN_TICK = 5;
    /**
     * The synced tick counter of the production animation; 0 means idle, and 1 to 10 drives the
     * client animation and the coin texture.
     */
    private static final EntityDataAccessor<Integer> PRODUCTION_ANIMATION_TICKS =
            SynchedEntityData.m_135353_(Marigold.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();
    private final AnimationState productionAnimationState = new AnimationState();

    private int coinTimer = 0;
    private int productionAnimationTicks = 0;
    private boolean coinWaiting = false;
    private UUID waitingCoinUuid = null;

    public Marigold(EntityType<? extends PathfinderMob> type, Level level) {
        super((EntityType<? extends PathfinderMob>) type, level);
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
        // The coin texture shows from tick 5, when the coin spawns, until the animation ends.
        return this.isProducing() && this.getProductionAnimationTicks() >= COIN_SPAWN_TICK;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Plants never move, even if something pushes them.
        this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
        this.m_21573_().m_26573_();

        // The client only swaps between the idle and production animations based on the synced
        // counter; all timer logic runs on the server.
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

        // Frees the plant once its coin has been picked up, despawned or unloaded. The interval
        // then restarts from 0.
        if (this.coinWaiting && this.waitingCoinUuid != null) {
            Entity waitingCoin = serverLevel.m_8791_(this.waitingCoinUuid);
            if (waitingCoin == null || waitingCoin.m_213877_() || !waitingCoin.m_6084_()) {
                this.coinWaiting = false;
                this.waitingCoinUuid = null;
                this.coinTimer = 0;
            }
        }

        if (this.isProducing()) {
            this.productionAnimationTicks++;
            this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, this.productionAnimationTicks);

            // The coin spawns only on tick 5, exactly once during each 10-tick animation.
            if (this.productionAnimationTicks == COIN_SPAWN_TICK) {
                this.spawnCoin();
            }

            if (this.productionAnimationTicks >= PRODUCTION_ANIMATION_LENGTH) {
                this.productionAnimationTicks = 0;
                this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, 0);
            }
            return;
        }

        // While a coin is waiting, the timer is paused, so at most one coin from this plant exists
        // at a time.
        if (this.coinWaiting) {
            return;
        }

        this.coinTimer++;
        if (this.coinTimer >= COIN_INTERVAL) {
            this.coinTimer = 0;
            this.productionAnimationTicks = 0;
            // Setting 1 starts the animation; the next tick moves it to 2, so the tick-5 spawn
            // comes 4 ticks after this.
            this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, 1);
        }
    }

    private void spawnCoin() {
        // There is a 10% chance the coin is gold; otherwise it is silver.
        boolean gold = this.f_19796_.m_188501_() < 0.10F;

        ItemStack coinStack = new ItemStack(gold ? (ItemLike) ModItems.GOLD_COIN.get() : (ItemLike) ModItems.SILVER_COIN.get());
        ItemEntity coin = new ItemEntity(
                this.m_9236_(),
                this.m_20185_(),
                this.m_20186_() + 1.0D,
                this.m_20189_(),
                coinStack);
        // Gives a small random sideways toss of up to ±0.075 and a fixed upward pop of 0.15.
        coin.m_20334_((this.f_19796_.m_188500_() - 0.5D) * 0.15D, 0.15D, (this.f_19796_.m_188500_() - 0.5D) * 0.15D);

        // The plant waits only if the coin really entered the world; otherwise the timer simply
        // continues.
        if (this.m_9236_().m_7967_(coin)) {
            this.waitingCoinUuid = coin.m_20148_();
            this.coinWaiting = true;
        }
    }

    /**
     * Superclass data is neither read here nor written in the save method below; only the plant's
     * own fields are kept.
     */
    @Override
    public void m_7378_(CompoundTag tag) {
        this.coinTimer = tag.m_128451_("CoinTimer");
        this.coinWaiting = tag.m_128471_("CoinWaiting");
        this.productionAnimationTicks = tag.m_128451_("ProductionAnimationTicks");
        if (tag.m_128403_("WaitingCoinUuid")) {
            this.waitingCoinUuid = tag.m_128342_("WaitingCoinUuid");
        } else {
            this.waitingCoinUuid = null;
        }
        // Copied to the synced value so that a plant loaded mid-animation carries on from where it
        // left off.
        this.f_19804_.m_135381_(PRODUCTION_ANIMATION_TICKS, this.productionAnimationTicks);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128405_("CoinTimer", this.coinTimer);
        tag.m_128379_("CoinWaiting", this.coinWaiting);
        tag.m_128405_("ProductionAnimationTicks", this.productionAnimationTicks);
        if (this.waitingCoinUuid != null) {
            tag.m_128362_("WaitingCoinUuid", this.waitingCoinUuid);
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // The Forge spawn packet is used so that this custom entity spawns correctly on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
