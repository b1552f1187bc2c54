/*
 * Client-to-server request made of an action code and a boolean. On the server it changes the
 * sender's BotanicalTableData and always answers with a fresh BotanicalTableOptionsDataPacket
 * whose status code is the action that was handled. The boolean matters only for
 * SET_SPAWN_VISIBILITY; the other actions ignore it.
 */
package com.norsarel.network.packet;

import com.norsarel.network.ModNetworking;
import com.norsarel.util.BotanicalTableData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class BotanicalTableOptionsActionPacket {
    /**
     * These codes are also echoed back to the client as the reply's status code.
     */
    public static final int REQUEST_STATE = 0;
    public static final int SET_SPAWN_VISIBILITY = 1;
    public static final int RESET_ALL_PROGRESS = 2;
    public static final int RESET_SPAWN = 3;

    private final int action;
    private final boolean value;

    public BotanicalTableOptionsActionPacket(int action, boolean value) {
        this.action = action;
        this.value = value;
    }

    /**
     * Reads the action first and then the value, the same order encode writes them, so changing
     * one side means changing the other.
     */
    public BotanicalTableOptionsActionPacket(FriendlyByteBuf buffer) {
        this.action = buffer.m_130242_();
        this.value = buffer.readBoolean();
    }

    public void encode(FriendlyByteBuf buffer) {
        buffer.m_130130_(this.action);
        buffer.writeBoolean(this.value);
    }

    public static void handle(BotanicalTableOptionsActionPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sending player the request is dropped and no reply is sent.
            if (player == null) {
                return;
            }

            switch (packet.action) {
                case REQUEST_STATE -> sendState(player, REQUEST_STATE);
                case SET_SPAWN_VISIBILITY -> {
                    BotanicalTableData.setSpawnBoundsVisible(player, packet.value);
                    sendState(player, SET_SPAWN_VISIBILITY);
                }
                case RESET_ALL_PROGRESS -> {
                    BotanicalTableData.resetAllProgress(player);
                    sendState(player, RESET_ALL_PROGRESS);
                }
                case RESET_SPAWN -> {
                    BotanicalTableData.resetSpawnSetup(player);
                    sendState(player, RESET_SPAWN);
                }
                // An unknown action code changes nothing and gets no reply.
                default -> {
                }
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * The state is read after the action has been applied, so the reply shows the result. For
     * example, SET_SPAWN_VISIBILITY with value true sets the flag, then sends
     * isSpawnBoundsVisible, the highest unlocked level, the setup step and status 1.
     */
    private static void sendState(ServerPlayer player, int statusCode) {
        ModNetworking.CHANNEL.send(
            PacketDistributor.PLAYER.with(() -> player),
            new BotanicalTableOptionsDataPacket(
                BotanicalTableData.isSpawnBoundsVisible(player),
                BotanicalTableData.getHighestUnlockedLevel(player),
                BotanicalTableData.getSetupStep(player),
                statusCode
            )
        );
    }
}
