// Stand-in for Minecraft's PacketListener (not the real game): a side that handles packets.
package net.minecraft.network.protocol;

public interface PacketListener {
}
