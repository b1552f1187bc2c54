// Stand-in for Minecraft's BlockPos (not the real game): an immutable block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** Host: the block position holding the point (floors each coordinate). */
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_7494_() {
        return relative(Direction.UP);
    }

    public BlockPos m_7495_() {
        return relative(Direction.DOWN);
    }

    public BlockPos m_7949_() {
        return this;
    }

    /** Host: one step towards the given side. */
    public BlockPos relative(Direction dir) {
        return offset(dir.stepX(), dir.stepY(), dir.stepZ());
    }

    /** Host: this position moved by the given amounts. */
    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }
}
