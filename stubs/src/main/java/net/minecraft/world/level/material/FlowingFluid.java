// Stand-in for Minecraft's FlowingFluid (not the real game): a fluid with source states.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    private final FluidState source;
    private final FluidState fallingSource;

    protected FlowingFluid(int tickDelay) {
        super(tickDelay);
        this.source = new FluidState(this, true, false);
        this.fallingSource = new FluidState(this, true, true);
    }

    /** getSource(falling). */
    public FluidState m_76068_(boolean falling) {
        return falling ? fallingSource : source;
    }
}
