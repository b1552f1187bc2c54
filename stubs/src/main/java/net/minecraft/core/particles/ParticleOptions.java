// Stand-in for Minecraft's ParticleOptions (not the real game): a particle with its settings.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
