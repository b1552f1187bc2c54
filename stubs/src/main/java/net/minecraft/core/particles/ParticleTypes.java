// Stand-in for Minecraft's ParticleTypes (not the real game): the particle types the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** BLOCK. */
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<BlockParticleOption>("block") {
    };
    /** EXPLOSION. */
    public static final SimpleParticleType f_123813_ = new SimpleParticleType("explosion");
    /** SMOKE. */
    public static final SimpleParticleType f_123762_ = new SimpleParticleType("smoke");
}
