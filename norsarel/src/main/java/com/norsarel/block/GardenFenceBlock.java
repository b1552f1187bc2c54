/*
 * Thin fence panel that faces one horizontal direction and can hold water. The axis of FACING
 * picks between two panel orientations: a 2-unit-thick wall 13 units high for the outline, and a
 * matching wall 24 units high for collision, so the collision box stands above the visible top.
 * WATERLOGGED is set at placement from the fluid already present, and it is reported back as
 * Fluids.f_76193_ and passed on during neighbour updates. A constructor flag decides whether the
 * block reports any flammability or fire spread.
 */
package com.norsarel.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class GardenFenceBlock extends Block implements SimpleWaterloggedBlock {

    public static final DirectionProperty FACING     = BlockStateProperties.f_61374_;
    public static final BooleanProperty   WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * NS panel spans the full 0–16 along X but only 7–9 along Z, so it is centred, 2 units thick
     * and 13 units tall.
     */
    private static final VoxelShape SHAPE_NS = Shapes.m_83124_(
            Block.m_49796_(0, 0, 7, 16, 13, 9)
    );
    /**
     * The same panel turned a quarter: 7–9 along X and the full length along Z.
     */
    private static final VoxelShape SHAPE_EW = Shapes.m_83124_(
            Block.m_49796_(7, 0, 0, 9, 13, 16)
    );

    // Collision reaches 1.5 blocks high, above the visible shape
    private static final VoxelShape COLLISION_NS = Shapes.m_83124_(
            Block.m_49796_(0, 0, 7, 16, 24, 9)
    );
    private static final VoxelShape COLLISION_EW = Shapes.m_83124_(
            Block.m_49796_(7, 0, 0, 9, 24, 16)
    );

    /**
     * Fixed at construction; both getFlammability and getFireSpreadSpeed read it.
     */
    private final boolean flammable;

    public GardenFenceBlock(BlockBehaviour.Properties props) {
        // The one-argument form always means flammable; only the two-argument constructor can pass
        // false.
        this(props, true);
    }

    public GardenFenceBlock(BlockBehaviour.Properties props, boolean flammable) {
        super(props);
        this.flammable = flammable;
        // Initial state is FACING NORTH and not waterlogged; m_5573_ sets both values for real
        // placements.
        this.m_49959_(
                this.f_49792_.m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(WATERLOGGED, false)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties are declared here; the m_61124_ calls in the constructor and in m_5573_
        // rely on them being part of the state.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Reads the fluid at the target position before placement; only Fluids.f_76193_ there
        // makes WATERLOGGED true, and any other fluid, or none, leaves it false.
        FluidState fs = ctx.m_43725_().m_6425_(ctx.m_8083_());
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fs.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // FACING EAST or WEST has axis X and selects the EW panel, which runs along Z; NORTH or
        // SOUTH has axis Z and selects the NS panel.
        return state.m_61143_(FACING).m_122434_() == Direction.Axis.X ? SHAPE_EW : SHAPE_NS;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Uses the same axis choice as the outline shape, but with the 24-high boxes.
        return state.m_61143_(FACING).m_122434_() == Direction.Axis.X ? COLLISION_EW : COLLISION_NS;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        // Returns 20 when flammable and 0 otherwise; getFireSpreadSpeed follows the same flag with
        // 5 or 0.
        return flammable ? 20 : 0;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter world, BlockPos pos, Direction face) {
        return flammable ? 5 : 0;
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports Fluids.f_76193_ through m_76068_(false); otherwise the
        // parent's answer is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction dir, BlockState neighborState,
                                   LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only waterlogged states pass pos, the fluid and its m_6718_ value to m_186469_ before
        // the normal neighbour handling in super.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, dir, neighborState, level, pos, neighborPos);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
