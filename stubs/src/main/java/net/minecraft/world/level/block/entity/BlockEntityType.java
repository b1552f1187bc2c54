// Stand-in for Minecraft's BlockEntityType (not the real game): the registered type of a block entity.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds nothing, unlike Minecraft, whose type keeps the factory and valid blocks that of ignores
 * here.
 */
public class BlockEntityType<T extends BlockEntity> {
    private BlockEntityType() {
    }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private Builder() {
        }

        /** of. */
        public static <T extends BlockEntity> BlockEntityType.Builder<T> m_155273_(
                BlockEntityType.BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new BlockEntityType.Builder<>();
        }

        /** build. */
        public BlockEntityType<T> m_58966_(Type<?> dataFixerType) {
            return new BlockEntityType<>();
        }
    }
}
