/*
 * Sets up one Forge SimpleChannel that carries the sun and coin sync packets from the server to a
 * single player.
 */
package com.norsarel.network;

import com.norsarel.network.packet.CoinSyncPacket;
import com.norsarel.network.packet.SunSyncPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class SunNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both accept predicates compare the remote version string to "1", so a peer with a different
     * version is rejected.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("norsarel", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Message IDs come from registration order: SunSyncPacket gets 0 and CoinSyncPacket gets 1.
     * Both sides must register in this order, and register must run only once, because a second
     * call would take IDs 2 and 3.
     */
    private static int packetId = 0;

    private SunNetwork() {
    }

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                SunSyncPacket.class,
                SunSyncPacket::encode,
                SunSyncPacket::decode,
                SunSyncPacket::handle
        );

        CHANNEL.registerMessage(
                packetId++,
                CoinSyncPacket.class,
                CoinSyncPacket::encode,
                CoinSyncPacket::decode,
                CoinSyncPacket::handle
        );
    }

    /**
     * Sends only to the given player; the value is not checked or clamped here.
     */
    public static void syncSun(ServerPlayer player, int sun) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new SunSyncPacket(sun));
    }

    public static void syncCoins(ServerPlayer player, long coins) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new CoinSyncPacket(coins));
    }
}
