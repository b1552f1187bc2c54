// Stand-in for Minecraft's SoundSource (not the real game): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Minecraft has more categories than these.
     */
    BLOCKS, HOSTILE, NEUTRAL, PLAYERS
}
