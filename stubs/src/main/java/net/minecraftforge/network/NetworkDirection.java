// Stand-in for Forge's NetworkDirection (not the real Forge): which way a packet travels.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_CLIENT,
    PLAY_TO_SERVER
}
