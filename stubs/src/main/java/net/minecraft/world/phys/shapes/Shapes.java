// Stand-in for Minecraft's Shapes (not the real game): building block shapes from boxes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.AABB;

public final class Shapes {
    private static final VoxelShape BLOCK = create(List.of(new AABB(0, 0, 0, 1, 1, 1)));
    private static final VoxelShape EMPTY = create(List.of());

    private Shapes() {
    }

    /** or(a, b): union. */
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) {
        List<AABB> all = new ArrayList<>(a.toAabbs());
        all.addAll(b.toAabbs());
        return create(all);
    }

    /** or(first, others...): union. */
    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        VoxelShape result = first;
        for (VoxelShape o : others) {
            result = m_83110_(result, o);
        }
        return result;
    }

    /** Host: the full cube. */
    public static VoxelShape block() {
        return BLOCK;
    }

    /** Host: no shape. */
    public static VoxelShape empty() {
        return EMPTY;
    }

    /** Host: one box in block units (0..1). */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        // AABB swaps reversed corners here; the game's box throws when a min exceeds its max.
        return create(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    private static VoxelShape create(List<AABB> boxes) {
        return new VoxelShape(boxes) {
        };
    }
}
