// Stand-in for Minecraft's Fluids (not the real game): the fluids the mod names, plus none.
package net.minecraft.world.level.material;

public class Fluids {
    /** Host: no fluid. */
    public static final Fluid EMPTY = new Fluid(0) {
    };
    /** Host: the empty fluid state. */
    public static final FluidState EMPTY_STATE = new FluidState(EMPTY, false, false);
    /** WATER. */
    public static final FlowingFluid f_76193_ = new FlowingFluid(5) {
    };
    /** Host: LAVA (used by the host's Entity for isInLava). */
    public static final FlowingFluid f_76195_ = new FlowingFluid(30) {
    };
}
