/*
 * Stores a received sun value on the client's player through SunData.
 */
package com.norsarel.network.client;

import com.norsarel.network.packet.SunSyncPacket;
import com.norsarel.util.SunData;

import net.minecraft.client.Minecraft;

public class SunClientPacketHandler {
    private SunClientPacketHandler() {
    }

    public static void handle(SunSyncPacket msg) {
        Minecraft minecraft = Minecraft.m_91087_();

        // When there is no player the value is discarded; a later sync has to resend it.
        if (minecraft.f_91074_ == null) return;

        SunData.setSun(minecraft.f_91074_, msg.getSun());
    }
}
