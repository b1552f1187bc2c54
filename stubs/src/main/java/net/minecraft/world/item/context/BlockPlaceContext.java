// Stand-in for Minecraft's BlockPlaceContext (not the real game): where a block is being placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos placePos;

    /** Host: placing from a use on a block: in the clicked space if replaceable, else next to the clicked side. */
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.getHand(), context.m_43722_(), context.getHitResult());
        BlockPos clicked = context.m_8083_();
        this.placePos = context.m_43725_().m_8055_(clicked).canBeReplaced()
                ? clicked : clicked.relative(context.getClickedFace());
    }

    /** getClickedPos: the position the block goes to. */
    @Override
    public BlockPos m_8083_() {
        return placePos;
    }
}
