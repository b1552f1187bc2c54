// Stand-in for Minecraft's BlockStateProperties (not the real game): shared block-state properties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    /** HORIZONTAL_FACING. */
    public static final DirectionProperty f_61374_ = DirectionProperty.create("facing",
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    /** WATERLOGGED. */
    public static final BooleanProperty f_61362_ = BooleanProperty.m_61465_("waterlogged");
}
