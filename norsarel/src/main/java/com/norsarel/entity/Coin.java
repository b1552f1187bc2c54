/*
 * Base class for coin entities that fall, stop once on the ground, and are picked up by the first
 * nearby non-spectator player, adding the subclass's getCoinValue to that player's total. On the
 * client, m_8119_ only starts the idle AnimationState; movement and pickup run on the server.
 * collect adds the value through CoinData. For a ServerPlayer it also sends the new total through
 * SunNetwork and plays the coin sound. It then calls m_146870_.
 */
package com.norsarel.entity;

import com.norsarel.network.SunNetwork;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.CoinData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

public abstract class Coin extends Entity {
    /**
     * Pickup compares squared distance against 2.25, meaning 1.5 blocks. Candidates come from the
     * coin's box grown by 1.0.
     */
    private static final double COLLECTION_DISTANCE_SQR = 1.5 * 1.5;
    private static final double GRAVITY = 0.04;

    private final AnimationState idleAnimationState = new AnimationState();

    protected Coin(EntityType<? extends Coin> type, Level level) {
        super(type, level);
    }

    public abstract long getCoinValue();

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().m_5776_()) {
            // The animation is started only once, from the tick count at that moment; later client
            // ticks leave it running.
            if (!idleAnimationState.m_216984_()) {
                idleAnimationState.m_216977_(f_19797_);
            }
            return;
        }

        Vec3 velocity = m_20184_();
        double vx = velocity.f_82479_;
        double vy = velocity.f_82480_;
        double vz = velocity.f_82481_;

        // In the air, 0.04 is taken from vertical speed before each move; on the ground, all
        // motion is zeroed. A coin tossed up at 0.25 moves with 0.21 on its first tick, then keeps
        // 0.21 * 0.98 = 0.2058 afterward.
        if (!m_20096_()) {
            vy -= GRAVITY;
        } else {
            vx = 0.0;
            vy = 0.0;
            vz = 0.0;
        }

        m_20334_(vx, vy, vz);
        m_6478_(MoverType.SELF, m_20184_());

        // If the move ends on the ground, the coin stops dead; otherwise every component is scaled
        // by 0.98.
        if (m_20096_()) {
            m_20334_(0.0, 0.0, 0.0);
        } else {
            Vec3 newVelocity = m_20184_();
            m_20334_(newVelocity.f_82479_ * 0.98, newVelocity.f_82480_ * 0.98, newVelocity.f_82481_ * 0.98);
        }

        // The break means only the first qualifying player in the returned list collects the coin
        // on a given tick.
        for (Player player : m_9236_().m_45976_(Player.class, m_20191_().m_82400_(1.0))) {
            if (!player.m_5833_() && player.m_20280_(this) <= COLLECTION_DISTANCE_SQR) {
                collect(player);
                break;
            }
        }
    }

    private void collect(Player player) {
        long value = getCoinValue();
        CoinData.addCoins(player, value);

        if (player instanceof ServerPlayer serverPlayer) {
            SunNetwork.syncCoins(serverPlayer, CoinData.getCoins(player));
            m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(),
                    ModSounds.COIN.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        m_146870_();
    }
}
