/*
 * Carries one sun value as an int. On receipt, the update is passed through enqueueWork to the
 * client handler, which writes it to the client's player.
 */
package com.norsarel.network.packet;

import com.norsarel.network.client.SunClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SunSyncPacket {
    private final int sun;

    public SunSyncPacket(int sun) {
        this.sun = sun;
    }

    public static void encode(SunSyncPacket msg, FriendlyByteBuf buf) {
        // m_130130_ here and m_130242_ in decode must stay a matching pair, or every read after
        // this field shifts.
        buf.m_130130_(msg.sun);
    }

    public static SunSyncPacket decode(FriendlyByteBuf buf) {
        return new SunSyncPacket(buf.m_130242_());
    }

    public static void handle(SunSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> SunClientPacketHandler.handle(msg));
        context.setPacketHandled(true);
    }

    public int getSun() {
        return sun;
    }
}
