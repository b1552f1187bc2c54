package com.norsarel.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Block whose outline is a stepped pot: a lower base plus a one-pixel-thick wider rim on top.
 */
public class FlowerPotBlock extends Block {

    // Base: 12x3x12 centered, Upper: 14x1x14 centered on base
    private static final VoxelShape BASE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 3.0, 14.0);
    private static final VoxelShape UPPER = Block.m_49796_(1.0, 3.0, 1.0, 15.0, 4.0, 15.0);
    /**
     * Union is built once at class load and shared by every state, so the shape never varies with
     * block state.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(BASE, UPPER);

    public FlowerPotBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Same shape for every state and position; no per-call allocation.
        return SHAPE;
    }
}
