// Stand-in for Minecraft's BlockHitResult (not the real game): a hit on a block side, or a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;
    private final boolean miss;

    /** Host: a hit on side {@code direction} of {@code pos} at {@code location}. */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean miss) {
        super(location);
        this.direction = direction;
        this.blockPos = pos;
        this.miss = miss;
    }

    /** Host: a miss ending at {@code location}. */
    public static BlockHitResult miss(Vec3 location, Direction direction, BlockPos pos) {
        return new BlockHitResult(location, direction, pos, true);
    }

    @Override
    public HitResult.Type m_6662_() {
        return miss ? HitResult.Type.MISS : HitResult.Type.BLOCK;
    }

    /** Host: the block hit. */
    public BlockPos getBlockPos() {
        return blockPos;
    }

    /** Host: the side hit. */
    public Direction getDirection() {
        return direction;
    }
}
