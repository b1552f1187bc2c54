// Stand-in for Forge's NetworkHooks (not the real Forge): the packet that spawns an entity on the client.
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class NetworkHooks {
    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) {
        return new SpawnEntity(entity);
    }

    /** Host: names the server entity the client copy is made from. */
    public record SpawnEntity(Entity entity) implements Packet<ClientGamePacketListener> {
    }
}
