// Stand-in for Minecraft's BlockBehaviour (not the real game): block properties and overridable block behaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Keeps only four property flags; strength, noOcclusion and sound return the builder without
 * storing anything, unlike Minecraft, where they set destroy time, explosion resistance, occlusion
 * and the sound type.
 */
public abstract class BlockBehaviour {
    private final BlockBehaviour.Properties properties;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.properties = properties;
    }

    /** Host: the properties the block was made with. */
    public BlockBehaviour.Properties getProperties() {
        return properties;
    }

    /** getShape. */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.air ? Shapes.empty() : Shapes.block();
    }

    /** getCollisionShape. */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.empty();
    }

    /** getFluidState. */
    public FluidState m_5888_(BlockState state) {
        return Fluids.EMPTY_STATE;
    }

    /** updateShape: the state this block takes when its neighbour on {@code direction} changed. */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState,
                              LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** getRenderShape. */
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    /** skipRendering. */
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction direction) {
        return false;
    }

    /** use: a player right-clicks the block. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** isRandomlyTicking. */
    public boolean m_6724_(BlockState state) {
        return properties.randomTicks;
    }

    /** randomTick. */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    /** tick (scheduled). */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static class Properties {
        public boolean randomTicks;
        public boolean hasCollision = true;
        public boolean air;
        public boolean replaceable;

        /** of. */
        public static BlockBehaviour.Properties m_284310_() {
            return new BlockBehaviour.Properties();
        }

        /** copy(block). */
        public static BlockBehaviour.Properties m_60926_(BlockBehaviour block) {
            BlockBehaviour.Properties from = block.properties;
            BlockBehaviour.Properties p = new BlockBehaviour.Properties();
            p.randomTicks = from.randomTicks;
            p.hasCollision = from.hasCollision;
            p.air = from.air;
            p.replaceable = from.replaceable;
            return p;
        }

        /** strength. */
        public BlockBehaviour.Properties m_60978_(float strength) {
            return this;
        }

        /** noOcclusion. */
        public BlockBehaviour.Properties m_60955_() {
            return this;
        }

        /** randomTicks. */
        public BlockBehaviour.Properties m_60977_() {
            this.randomTicks = true;
            return this;
        }

        /** sound. */
        public BlockBehaviour.Properties m_60918_(SoundType sound) {
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        /** getBlock. */
        public Block m_60734_() {
            return owner;
        }

        /** isAir. */
        public boolean m_60795_() {
            return owner.getProperties().air;
        }

        /** is(tag). */
        public boolean m_204336_(TagKey<Block> tag) {
            return host.TagMembers.contains(tag, owner);
        }

        /** Host: is(block). */
        public boolean is(Block block) {
            return owner == block;
        }

        /** Host: whether placing a block here replaces this one (air, water). */
        public boolean canBeReplaced() {
            return owner.getProperties().replaceable;
        }

        /** Host: the fluid in this state. */
        public FluidState getFluidState() {
            return owner.m_5888_((BlockState) this);
        }

        /** isFaceSturdy: whether one box of the shape covers the whole face on {@code direction}. */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
            // Needs one box to span the whole face, so a face covered only by several boxes
            // together is not sturdy here, unlike Minecraft, which tests the face of the whole
            // shape.
            VoxelShape shape = owner.m_5940_((BlockState) this, level, pos, CollisionContext.empty());
            double e = 1.0E-7;
            for (AABB b : shape.toAabbs()) {
                boolean coversX = b.minX <= e && b.maxX >= 1 - e;
                boolean coversY = b.minY <= e && b.maxY >= 1 - e;
                boolean coversZ = b.minZ <= e && b.maxZ >= 1 - e;
                boolean covers = switch (direction) {
                    case UP -> b.maxY >= 1 - e && coversX && coversZ;
                    case DOWN -> b.minY <= e && coversX && coversZ;
                    case NORTH -> b.minZ <= e && coversX && coversY;
                    case SOUTH -> b.maxZ >= 1 - e && coversX && coversY;
                    case WEST -> b.minX <= e && coversY && coversZ;
                    case EAST -> b.maxX >= 1 - e && coversY && coversZ;
                };
                if (covers) {
                    return true;
                }
            }
            return false;
        }
    }
}
