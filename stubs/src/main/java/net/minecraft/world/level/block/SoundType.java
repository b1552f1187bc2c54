// Stand-in for Minecraft's SoundType (not the real game): a block's sound set (volume, pitch).
package net.minecraft.world.level.block;

public class SoundType {
    /** STONE. */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);

    public final float volume;
    public final float pitch;

    /** Host: a sound set. */
    public SoundType(float volume, float pitch) {
        this.volume = volume;
        this.pitch = pitch;
    }
}
