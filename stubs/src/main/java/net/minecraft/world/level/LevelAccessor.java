// Stand-in for Minecraft's LevelAccessor (not the real game): a world that can be read, written and schedule ticks.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
    /** scheduleTick(pos, block, delay). */
    void m_186460_(BlockPos pos, Block block, int delay);

    /** scheduleTick(pos, fluid, delay). */
    void m_186469_(BlockPos pos, Fluid fluid, int delay);
}
