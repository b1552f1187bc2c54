// Stand-in for Minecraft's LevelWriter (not the real game): sets blocks and adds entities.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelWriter {
    /** setBlock(pos, state, flags): flag 16 skips the neighbours' shape updates. */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    /** addFreshEntity. */
    boolean m_7967_(Entity entity);
}
