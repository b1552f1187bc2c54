// Stand-in for Minecraft's VoxelShape (not the real game): a union of boxes in block units (0..1).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public abstract class VoxelShape {
    private final List<AABB> boxes;

    protected VoxelShape(List<AABB> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    /** Host: the boxes, relative to the block's corner. */
    public List<AABB> toAabbs() {
        return boxes;
    }
}
