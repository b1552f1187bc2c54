// Stand-in for Forge's NetworkEvent (not the real Forge): the context a packet handler gets.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final ServerPlayer sender;

        /** Host: sender is the player who sent a client-to-server packet, null for server-to-client. */
        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.sender = sender;
        }

        /** The host has one thread, which is the main thread, so the work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Does nothing here; Forge records it on the context.
         */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
