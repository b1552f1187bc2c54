// Stand-in for Minecraft's DustParticleOptions (not the real game): coloured dust particles.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    /**
     * Colour and scale are dropped here; Minecraft's option keeps them.
     */
    public DustParticleOptions(Vector3f color, float scale) {
    }
}
