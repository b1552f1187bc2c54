// Stand-in for Minecraft's Block (not the real game): a block type with its states.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    /** box: a shape from sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** registerDefaultState. */
    protected final void m_49959_(BlockState state) {
        this.defaultState = state;
    }

    /** defaultBlockState. */
    public final BlockState m_49966_() {
        return defaultState;
    }

    /** asItem. */
    @Override
    public Item m_5456_() {
        Item item = Item.BY_BLOCK.get(this);
        return item != null ? item : Items.AIR;
    }

    /** createBlockStateDefinition. */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    /** getStateForPlacement. */
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }

    /** Forge: how readily the block catches fire (0 = never). */
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Both fire values are always 0 here, unlike Forge, whose defaults read the vanilla fire
        // tables, where wool is flammable.
        return 0;
    }

    /** Forge: how fast fire spreads from the block. */
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }

    @Override
    public String toString() {
        for (java.util.Map.Entry<net.minecraft.resources.ResourceLocation, Block> e : Blocks.VANILLA.entrySet()) {
            if (e.getValue() == this) {
                return "Block{" + e.getKey() + "}";
            }
        }
        // Blocks outside Blocks.VANILLA print their class name here, unlike Minecraft, which
        // prints the registry id.
        return "Block{" + getClass().getSimpleName() + "}";
    }
}
