// Stand-in for Minecraft's SoundType (not the real game): a block's sound set, with no sounds of its own here.
package net.minecraft.world.level.block;

/**
 * Keeps neither volume nor pitch, unlike the game's class, which stores both.
 */
public class SoundType {
    /** STONE. */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);

    /** Host: a sound set. */
    public SoundType(float volume, float pitch) {
    }
}
