// Stand-in for Minecraft's FluidState (not the real game): the fluid in a block space.
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid type;

    /** Host: a state of {@code type}. */
    public FluidState(Fluid type, boolean source, boolean falling) {
        // Ignores source and falling, which the game's FluidState tells apart.
        this.type = type;
    }

    /** getType. */
    public Fluid m_76152_() {
        return type;
    }
}
