/*
 * Collectible sun that falls under simple physics and is picked up on the server by a nearby
 * player. Each tick adds 0.02 of downward pull in the air, moves, then scales motion by 0.98, and
 * on the client it also keeps the idle animation running. Pickup adds SUN_VALUE to the player's
 * SunData total, syncs it and plays a sound for server players, then removes the entity. Nothing
 * is saved or loaded.
 */
package com.norsarel.entity;

import com.norsarel.network.SunNetwork;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.SunData;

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

public class Sun extends Entity {

    public static final int SUN_VALUE = 25;

    private final AnimationState idleAnimationState = new AnimationState();

    public Sun(EntityType<? extends Sun> type, Level level) {
        super(type, level);
    }

    public AnimationState getIdleAnimationState() {
        return idleAnimationState;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) {
            if (!idleAnimationState.m_216984_()) {
                idleAnimationState.m_216977_(f_19797_); 
            }
        }

        Vec3 movement = m_20184_();
        double motionX = movement.f_82479_;
        double motionY = movement.f_82480_;
        double motionZ = movement.f_82481_;

        // From rest, motion y becomes -0.02, the move uses it, and drag leaves -0.0196; on the
        // next tick -0.0396 drops to about -0.0388.
        if (!m_20096_()) {
            motionY -= 0.02;
        } else {
            motionY = 0.0;
        }

        m_20334_(motionX, motionY, motionZ);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 afterMove = m_20184_();
        m_20334_(afterMove.f_82479_ * 0.98, afterMove.f_82480_ * 0.98, afterMove.f_82481_ * 0.98);

        if (m_9236_().m_5776_()) return;

        // Collected by the first non-spectator player within 1.5 blocks
        for (Player player : m_9236_().m_45976_(Player.class, m_20191_().m_82400_(1.0))) {
            // 2.25 is 1.5 squared, compared with squared distance; the box inflated by 1.0 only
            // narrows the candidates first.
            if (!player.m_5833_() && player.m_20280_(this) <= 2.25) {
                SunData.addSun(player, SUN_VALUE);
                if (player instanceof ServerPlayer serverPlayer) {
                    SunNetwork.syncSun(serverPlayer, SunData.getSun(player));
                    m_9236_().m_6263_(null, m_20185_(), m_20186_(), m_20189_(), ModSounds.POINTS.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                // Removing the entity and breaking out of the loop credit one sun to a single
                // player.
                this.m_146870_();
                break;
            }
        }
    }
}
