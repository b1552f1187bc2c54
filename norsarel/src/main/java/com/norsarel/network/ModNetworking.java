/*
 * Sets up one Forge SimpleChannel for the botanical table screen and registers three message types
 * on it, each with a fixed id, a direction, and its encoder, decoder and handler. register() has
 * to run before any of these messages are sent so that both sides can map each id back to its
 * class. The open-screen and options-data messages go from server to client, and the
 * options-action message goes from client to server. sendToPlayer wraps the single-player send for
 * the open-screen message only.
 */
package com.norsarel.network;

import com.norsarel.network.packet.BotanicalTableOptionsActionPacket;
import com.norsarel.network.packet.BotanicalTableOptionsDataPacket;
import com.norsarel.network.packet.OpenBotanicalTableScreenPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both version checks compare against the same string "1", so a peer reporting any other
     * version for this channel fails the check.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("norsarel", "botanical_table_screen"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    private ModNetworking() {}

    public static void register() {
        // Ids 0, 1 and 2 are given explicitly, so the order of these calls does not matter, but
        // each id must be unique on the channel and the same on client and server. Otherwise a
        // received id would be decoded as the wrong class. consumerMainThread runs each handler on
        // the main game thread.
        CHANNEL.messageBuilder(OpenBotanicalTableScreenPacket.class, 0, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(OpenBotanicalTableScreenPacket::encode)
            .decoder(OpenBotanicalTableScreenPacket::new)
            .consumerMainThread(OpenBotanicalTableScreenPacket::handle)
            .add();

        CHANNEL.messageBuilder(BotanicalTableOptionsActionPacket.class, 1, NetworkDirection.PLAY_TO_SERVER)
            .encoder(BotanicalTableOptionsActionPacket::encode)
            .decoder(BotanicalTableOptionsActionPacket::new)
            .consumerMainThread(BotanicalTableOptionsActionPacket::handle)
            .add();

        CHANNEL.messageBuilder(BotanicalTableOptionsDataPacket.class, 2, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(BotanicalTableOptionsDataPacket::encode)
            .decoder(BotanicalTableOptionsDataPacket::new)
            .consumerMainThread(BotanicalTableOptionsDataPacket::handle)
            .add();
    }

    /**
     * Only the open-screen message is sent through here; the options-data reply is sent on CHANNEL
     * directly from the action packet.
     */
    public static void sendToPlayer(ServerPlayer player, OpenBotanicalTableScreenPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
