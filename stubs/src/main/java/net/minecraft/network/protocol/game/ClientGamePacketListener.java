// Stand-in for Minecraft's ClientGamePacketListener (not the real game): the client side of the game connection.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
}
