// Stand-in for Minecraft's FluidState (not the real game): the fluid in a block space.
package net.minecraft.world.level.material;

public final class FluidState {
    private final Fluid type;
    private final boolean source;
    private final boolean falling;

    /** Host: a state of {@code type}. */
    public FluidState(Fluid type, boolean source, boolean falling) {
        this.type = type;
        this.source = source;
        this.falling = falling;
    }

    /** getType. */
    public Fluid m_76152_() {
        return type;
    }

    /** Host: whether there is no fluid. */
    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    /** Host: whether this is a source. */
    public boolean isSource() {
        return source;
    }

    /** Host: whether the fluid is falling. */
    public boolean isFalling() {
        return falling;
    }
}
