// Stand-in for Minecraft's BlockEntity (not the real game): data kept at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/**
 * setChanged is empty here; the game's marks the chunk for saving.
 */
public abstract class BlockEntity {
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    }

    /** setChanged. */
    public void m_6596_() {
    }

    /** saveAdditional. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** load. */
    public void m_142466_(CompoundTag tag) {
    }
}
