// Stand-in for Minecraft's BlockGetter (not the real game): reads blocks by position; casts rays.
package net.minecraft.world.level;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

public interface BlockGetter {
    /** getBlockState. */
    BlockState m_8055_(BlockPos pos);

    /** getBlockEntity (nullable). */
    BlockEntity m_7702_(BlockPos pos);

    /** getFluidState. */
    FluidState m_6425_(BlockPos pos);

    /** clip: the first block collision shape the segment from-to enters, or a MISS at the end point. */
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.m_82546_(from);
        int steps = (int) Math.ceil(delta.length() / 0.05) + 1;
        Set<BlockPos> visited = new LinkedHashSet<>();
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.f_82479_, p.f_82480_, p.f_82481_);
            visited.add(pos);
            // Also tests the block below each sampled point, unlike Minecraft's clip, which tests
            // only blocks the ray passes through, so here a collision shape rising out of the
            // block beneath can be hit.
            visited.add(pos.m_7495_());
        }
        double bestT = Double.MAX_VALUE;
        AABB bestBox = null;
        BlockPos bestPos = null;
        for (BlockPos pos : visited) {
            BlockState state = m_8055_(pos);
            if (state.m_60795_()) {
                continue;
            }
            for (AABB local : state.m_60734_().m_5939_(state, this, pos, CollisionContext.empty()).toAabbs()) {
                AABB box = local.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
                Optional<Double> t = box.clipFraction(from, to);
                if (t.isPresent() && t.get() < bestT) {
                    bestT = t.get();
                    bestBox = box;
                    bestPos = pos;
                }
            }
        }
        if (bestPos == null) {
            return BlockHitResult.miss(to, nearestSide(delta).m_122424_(), BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_));
        }
        Vec3 hit = from.add(delta.scale(bestT));
        return new BlockHitResult(hit, sideHit(bestBox, hit, delta), bestPos, false);
    }

    private static Direction sideHit(AABB box, Vec3 hit, Vec3 delta) {
        double e = 1.0E-6;
        if (Math.abs(hit.f_82479_ - box.minX) < e && delta.f_82479_ > 0) return Direction.WEST;
        if (Math.abs(hit.f_82479_ - box.maxX) < e && delta.f_82479_ < 0) return Direction.EAST;
        if (Math.abs(hit.f_82480_ - box.minY) < e && delta.f_82480_ > 0) return Direction.DOWN;
        if (Math.abs(hit.f_82480_ - box.maxY) < e && delta.f_82480_ < 0) return Direction.UP;
        if (Math.abs(hit.f_82481_ - box.minZ) < e && delta.f_82481_ > 0) return Direction.NORTH;
        if (Math.abs(hit.f_82481_ - box.maxZ) < e && delta.f_82481_ < 0) return Direction.SOUTH;
        return nearestSide(delta).m_122424_();
    }

    private static Direction nearestSide(Vec3 d) {
        double ax = Math.abs(d.f_82479_), ay = Math.abs(d.f_82480_), az = Math.abs(d.f_82481_);
        if (ax >= ay && ax >= az) return d.f_82479_ > 0 ? Direction.EAST : Direction.WEST;
        if (ay >= az) return d.f_82480_ > 0 ? Direction.UP : Direction.DOWN;
        return d.f_82481_ > 0 ? Direction.SOUTH : Direction.NORTH;
    }
}
