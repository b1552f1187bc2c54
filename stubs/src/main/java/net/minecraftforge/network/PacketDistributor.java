// Stand-in for Forge's PacketDistributor (not the real Forge): picks who a server-to-client packet goes to.
package net.minecraftforge.network;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> player);

    private final Function<T, ServerPlayer> receiver;

    private PacketDistributor(Function<T, ServerPlayer> receiver) {
        this.receiver = receiver;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(receiver.apply(input.get()));
    }

    public static class PacketTarget {
        private final ServerPlayer player;

        PacketTarget(ServerPlayer player) {
            this.player = player;
        }

        /** Host: the player whose client gets the packet. */
        public ServerPlayer getPlayer() {
            return player;
        }
    }
}
