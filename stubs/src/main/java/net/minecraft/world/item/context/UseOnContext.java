// Stand-in for Minecraft's UseOnContext (not the real game): an item used on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final BlockHitResult hit;

    /** Host: {@code player} (nullable) uses {@code stack} from {@code hand} on the block hit. */
    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    /** getLevel. */
    public Level m_43725_() {
        return level;
    }

    /** getClickedPos. */
    public BlockPos m_8083_() {
        return hit.getBlockPos();
    }

    /** getPlayer (nullable). */
    public Player m_43723_() {
        return player;
    }

    /** getItemInHand. */
    public ItemStack m_43722_() {
        return stack;
    }

    /** getHorizontalDirection: where the player looks (NORTH without a player). */
    public Direction m_8125_() {
        return player == null ? Direction.NORTH : Direction.fromYRot(player.m_146908_());
    }

    /** Host: the side clicked. */
    public Direction getClickedFace() {
        return hit.getDirection();
    }

    /** Host: the hand used. */
    public InteractionHand getHand() {
        return hand;
    }

    /** Host: the hit. */
    public BlockHitResult getHitResult() {
        return hit;
    }
}
