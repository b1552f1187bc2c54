/*
 * A potted block with a horizontal FACING value and a WET flag that turns on while m_46758_ holds
 * for the position from pos.m_7494_() and turns off once it no longer does. m_213898_ and the
 * static setWet both set WET and schedule an m_213897_ call WET_CHECK_INTERVAL ticks later.
 * m_213897_ reschedules itself while the check still holds, and otherwise clears WET, which ends
 * the chain. m_6724_ returns true only for dry pots, so m_213898_ handles dry states and the
 * scheduled chain handles wet ones. The block is replaced by the default state of Blocks.f_50016_
 * when the block beneath reports m_60795_.
 */
package com.norsarel.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WET = BooleanProperty.m_61465_("wet");

    private static final VoxelShape BASE = Block.m_49796_(3.0, 0.0, 3.0, 13.0, 5.0, 13.0);
    private static final VoxelShape TOP = Block.m_49796_(2.0, 5.0, 2.0, 14.0, 6.0, 14.0);
    /**
     * The combined outline is a 10x5x10 base (3 to 13 on x and z, 0 to 5 on y) with a 12x1x12 rim
     * from 5 to 6 on top of it, so the shape stands six units tall and overhangs the base by one
     * unit on each side.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(BASE, TOP);
    /**
     * Delay in ticks for each scheduled re-check while wet: a pot wetted now is tested again 20
     * ticks later, and every 20 ticks after that until the test fails.
     */
    private static final int WET_CHECK_INTERVAL = 20;

    public FlowerPotBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(
                this.f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WET, false)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here, because the constructor's default state sets
        // each of them and only registered properties can be set.
        builder.m_61104_(FACING, WET);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !state.m_61143_(WET);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!state.m_61143_(WET) && level.m_46758_(pos.m_7494_())) {
            level.m_7731_(pos, state.m_61124_(WET, true), 3);
            level.m_186460_(pos, this, WET_CHECK_INTERVAL);
        }
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only the face below matters. When that neighbour becomes m_60795_, the pot is swapped
        // for the default state of Blocks.f_50016_, and changes on any other side go to the
        // superclass.
        if (direction == Direction.DOWN && neighborState.m_60795_()) {
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A dry pot has no chain to continue, so a scheduled call that arrives after WET was
        // cleared does nothing.
        if (!state.m_61143_(WET)) return;

        if (level.m_46758_(pos.m_7494_())) {
            level.m_186460_(pos, this, WET_CHECK_INTERVAL);
        } else {
            // WET is cleared without scheduling again, which ends the chain; m_6724_ then returns
            // true again and m_213898_ takes over.
            level.m_7731_(pos, state.m_61124_(WET, false), 3);
        }
    }

    public static boolean isWet(BlockState state) {
        return state.m_61143_(WET);
    }

    /**
     * Wets the pot at pos only if the block there is a FlowerPotBlock that is still dry and the
     * level is a ServerLevel, so calls made with any other level change nothing. The scheduled
     * tick starts the same m_213897_ chain that m_213898_ starts.
     */
    public static void setWet(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof FlowerPotBlock flowerPot) {
            if (!state.m_61143_(WET) && level instanceof ServerLevel serverLevel) {
                serverLevel.m_7731_(pos, state.m_61124_(WET, true), 3);
                serverLevel.m_186460_(pos, flowerPot, WET_CHECK_INTERVAL);
            }
        }
    }
}
