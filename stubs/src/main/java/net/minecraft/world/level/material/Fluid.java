// Stand-in for Minecraft's Fluid (not the real game): a kind of fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public abstract class Fluid {
    private final int tickDelay;

    protected Fluid(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    /** getTickDelay. */
    public int m_6718_(LevelReader level) {
        return tickDelay;
    }
}
