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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

/**
 * Cycle: 800 idle ticks, then a 10-tick production animation that throws one sun on its 5th tick.
 * The idle count does not restart until that sun entity is gone.
 */
public class Sunflower extends PathfinderMob implements ProducerPlant {

    private static final int SUN_INTERVAL = 800;
    private static final int SUN_ANIMATION_LENGTH = 10;
    private static final int SUN_SPAWN_TICK = 5;

    /**
     * Synced to clients so they can pick animation and texture. A value of 0 means idle, and any
     * value above 0 means producing.
     */
    private static final EntityDataAccessor<Integer> SUN_ANIMATION_TICKS =
        SynchedEntityData.m_135353_(Sunflower.class, EntityDataSerializers.f_135028_);

    private final AnimationState idleAnimationState = new AnimationState();

    private final AnimationState sunAnimationState = new AnimationState();

    private int sunTimer = 0;

    private int sunAnimationTicks = 0;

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

    protected void m_6677_(DamageSource damageSource) {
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

    @Override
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
     * True for the later half of the animation. With spawn at 5 and reset at 10, that covers
     * synced values 5 through 9.
     */
    public boolean isSunTextureActive() {
        return isProducingSun() && getSunAnimationTicks() >= SUN_SPAWN_TICK;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Horizontal motion is zeroed every tick so the plant never drifts, while vertical motion
        // is kept so it can still fall.
        this.m_20334_(0.0, this.m_20184_().f_82480_, 0.0);

        this.m_21573_().m_26573_();

        // The client only mirrors the synced counter into the two animation states, keeping
        // exactly one of them running. All timing logic below is server-only.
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

        // The timer stays paused until the last thrown sun is gone
        if (sunWaiting && waitingSunUuid != null) {
            Entity waitingSun = serverLevel.m_8791_(waitingSunUuid);
            if (waitingSun == null || waitingSun.m_213877_() || !waitingSun.m_6084_()) {
                sunWaiting = false;
                waitingSunUuid = null;
                sunTimer = 0;
            }
        }

        // The trigger below sets the synced value to 1 but the local count to 0. This first
        // increment therefore brings both to 1, and spawn happens on the 5th producing tick.
        if (isProducingSun()) {
            sunAnimationTicks++;
            this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, sunAnimationTicks);

            if (sunAnimationTicks == SUN_SPAWN_TICK) {
                spawnSun();
            }

            // Reaching 10 returns the synced value to 0, which switches clients back to idle.
            if (sunAnimationTicks >= SUN_ANIMATION_LENGTH) {
                sunAnimationTicks = 0;
                this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, 0);
            }
        } else if (!sunWaiting) {
            sunTimer++;
            if (sunTimer >= SUN_INTERVAL) {
                sunTimer = 0;
                sunAnimationTicks = 0;
                this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, 1);
            }
        }
    }

    private ItemEntity throwSun() {
        if (this.m_9236_().m_5776_()) {
            return null;
        }

        ItemStack sunStack = new ItemStack(ModItems.SUN.get());
        ItemEntity sun = new ItemEntity(
            this.m_9236_(),
            this.m_20185_(),
            this.m_20186_() + 1.0,
            this.m_20189_(),
            sunStack
        );

        // Horizontal speed lies in ±0.08 and upward speed in 0.2–0.3, giving a small random hop.
        double xSpeed = (this.f_19796_.m_188500_() - 0.5) * 0.16;
        double zSpeed = (this.f_19796_.m_188500_() - 0.5) * 0.16;
        double ySpeed = 0.2 + this.f_19796_.m_188500_() * 0.1;
        sun.m_20334_(xSpeed, ySpeed, zSpeed);

        // If the world rejects the item, null is returned and no wait begins. The timer was
        // already reset, so the next sun comes after a full interval.
        if (this.m_9236_().m_7967_(sun)) {
            return sun;
        }

        return null;
    }

    private void spawnSun() {
        ItemEntity sun = throwSun();
        if (sun == null) {
            return;
        }

        waitingSunUuid = sun.m_20148_();
        sunWaiting = true;
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        // Missing keys read as 0 or false, so older saves start a fresh cycle.
        sunTimer = tag.m_128451_("SunTimer");
        sunWaiting = tag.m_128471_("SunWaiting");
        sunAnimationTicks = tag.m_128451_("SunAnimationTicks");
        if (tag.m_128403_("WaitingSunUuid")) {
            waitingSunUuid = tag.m_128342_("WaitingSunUuid");
        } else {
            waitingSunUuid = null;
        }
        // Push the loaded count to clients, or a flower saved mid-animation would show idle while
        // the server keeps producing.
        this.f_19804_.m_135381_(SUN_ANIMATION_TICKS, sunAnimationTicks);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128405_("SunTimer", sunTimer);
        tag.m_128379_("SunWaiting", sunWaiting);
        tag.m_128405_("SunAnimationTicks", sunAnimationTicks);
        if (waitingSunUuid != null) {
            tag.m_128362_("WaitingSunUuid", waitingSunUuid);
        }
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
