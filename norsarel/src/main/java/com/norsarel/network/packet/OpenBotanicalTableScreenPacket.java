/*
 * Server-to-client message that carries a single block position and, on the client, opens the
 * botanical table screen for that position.
 */
package com.norsarel.network.packet;

import com.norsarel.client.BotanicalTableClient;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenBotanicalTableScreenPacket {
    private final BlockPos pos;

    public OpenBotanicalTableScreenPacket(BlockPos pos) {
        this.pos = pos;
    }

    public OpenBotanicalTableScreenPacket(FriendlyByteBuf buffer) {
        // Reads the position that encode writes, and nothing else.
        this.pos = buffer.m_130135_();
    }

    public static void encode(OpenBotanicalTableScreenPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130064_(packet.pos);
    }

    public static void handle(OpenBotanicalTableScreenPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The screen is opened without enqueueWork, so this relies on the consumerMainThread
        // registration to run it on the main thread. The dist check keeps BotanicalTableClient off
        // the server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> BotanicalTableClient.openBotanicalTableScreen(packet.pos));
        context.setPacketHandled(true);
    }
}
