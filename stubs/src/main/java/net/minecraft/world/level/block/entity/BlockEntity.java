// Stand-in for Minecraft's BlockEntity (not the real game): data kept at one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;
    private Level level;
    private int changeCount;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.m_7949_();
        this.blockState = state;
    }

    /** setChanged. */
    public void m_6596_() {
        changeCount++;
    }

    /** saveAdditional. */
    protected void m_183515_(CompoundTag tag) {
    }

    /** load. */
    public void m_142466_(CompoundTag tag) {
    }

    /** Host: the saved data of this block entity. */
    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    /** Host: the type. */
    public BlockEntityType<?> getType() {
        return type;
    }

    /** Host: the position. */
    public BlockPos getBlockPos() {
        return worldPosition;
    }

    /** Host: the block state at the position. */
    public BlockState getBlockState() {
        return blockState;
    }

    /** Host: set by the level when the block state changes. */
    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    /** Host: the level holding it (null until placed). */
    public Level getLevel() {
        return level;
    }

    /** Host: set by the level when the block entity is placed. */
    public void setLevel(Level level) {
        this.level = level;
    }

    /** Host: how many times setChanged was called. */
    public int getChangeCount() {
        return changeCount;
    }
}
