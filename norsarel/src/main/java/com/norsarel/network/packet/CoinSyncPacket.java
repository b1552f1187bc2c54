/*
 * Carries one coin total as a raw 8-byte long. On receipt, the write to the client player is
 * handed to the main thread through enqueueWork.
 */
package com.norsarel.network.packet;

import com.norsarel.network.client.CoinClientPacketHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class CoinSyncPacket {
    private final long coins;

    public CoinSyncPacket(long coins) {
        this.coins = coins;
    }

    public static void encode(CoinSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.coins);
    }

    public static CoinSyncPacket decode(FriendlyByteBuf buf) {
        return new CoinSyncPacket(buf.readLong());
    }

    public static void handle(CoinSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The lambda runs later on the main thread, which is why the client handler does the
        // player lookup there and not on the network thread.
        context.enqueueWork(() -> CoinClientPacketHandler.handle(msg));
        context.setPacketHandled(true);
    }

    public long getCoins() {
        return coins;
    }
}
