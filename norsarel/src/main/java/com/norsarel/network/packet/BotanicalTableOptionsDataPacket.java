/*
 * Server-to-client snapshot of the table's options: whether spawn bounds are shown, the highest
 * unlocked level, the setup step, and a status code naming the action that triggered it. On
 * arrival the handler passes the four values unchanged to
 * BotanicalTableScreen.updateOptionsFromServer.
 */
package com.norsarel.network.packet;

import com.norsarel.client.screen.BotanicalTableScreen;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class BotanicalTableOptionsDataPacket {
    private final boolean showSpawnBounds;
    private final int highestUnlockedLevel;
    private final int setupStep;
    /**
     * Holds one of the action codes from BotanicalTableOptionsActionPacket.
     */
    private final int statusCode;

    public BotanicalTableOptionsDataPacket(boolean showSpawnBounds, int highestUnlockedLevel, int setupStep, int statusCode) {
        this.showSpawnBounds = showSpawnBounds;
        this.highestUnlockedLevel = highestUnlockedLevel;
        this.setupStep = setupStep;
        this.statusCode = statusCode;
    }

    /**
     * Field order is the boolean followed by the three ints, and it must match encode exactly.
     */
    public BotanicalTableOptionsDataPacket(FriendlyByteBuf buffer) {
        this.showSpawnBounds = buffer.readBoolean();
        this.highestUnlockedLevel = buffer.m_130242_();
        this.setupStep = buffer.m_130242_();
        this.statusCode = buffer.m_130242_();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.writeBoolean(this.showSpawnBounds);
        buffer.m_130130_(this.highestUnlockedLevel);
        buffer.m_130130_(this.setupStep);
        buffer.m_130130_(this.statusCode);
    }

    public static void handle(BotanicalTableOptionsDataPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // unsafeRunWhenOn runs the inner supplier only on the client dist. The double lambda keeps
        // the client-only screen class from being loaded when this code runs on a dedicated
        // server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
            Dist.CLIENT,
            () -> () -> BotanicalTableScreen.updateOptionsFromServer(
                packet.showSpawnBounds,
                packet.highestUnlockedLevel,
                packet.setupStep,
                packet.statusCode
            )
        ));
        context.setPacketHandled(true);
    }
}
