// Stand-in for Minecraft's Packet (not the real game): a message for a packet listener.
package net.minecraft.network.protocol;

public interface Packet<T extends PacketListener> {
}
