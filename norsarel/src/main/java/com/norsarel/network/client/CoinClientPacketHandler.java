/*
 * Stores a received coin total on the client's player through CoinData.
 */
package com.norsarel.network.client;

import com.norsarel.network.packet.CoinSyncPacket;
import com.norsarel.util.CoinData;

import net.minecraft.client.Minecraft;

public class CoinClientPacketHandler {
    private CoinClientPacketHandler() {
    }

    public static void handle(CoinSyncPacket msg) {
        Minecraft minecraft = Minecraft.m_91087_();

        // Packets that arrive while there is no player are dropped, not queued.
        if (minecraft.f_91074_ == null) return;

        CoinData.setCoins(minecraft.f_91074_, msg.getCoins());
    }
}
