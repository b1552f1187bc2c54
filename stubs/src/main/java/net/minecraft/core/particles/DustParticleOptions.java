// Stand-in for Minecraft's DustParticleOptions (not the real game): coloured dust particles.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = scale;
    }

    @Override
    public ParticleType<?> getType() {
        return ParticleTypes.DUST;
    }

    /** Host: the colour (0..1 per channel). */
    public Vector3f getColor() {
        return color;
    }

    /** Host: the size. */
    public float getScale() {
        return scale;
    }
}
