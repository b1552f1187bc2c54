// Stand-in for Minecraft's ParticleType (not the real game): a kind of particle, named.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    private final String name;

    protected ParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + name;
    }
}
