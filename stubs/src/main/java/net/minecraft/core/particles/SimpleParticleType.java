// Stand-in for Minecraft's SimpleParticleType (not the real game): a particle without settings.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    /** Host: a particle type named {@code name}. */
    public SimpleParticleType(String name) {
        super(name);
    }
}
