// Stand-in for Forge's PlayerInteractEvent (not the real Forge): a player uses a hand on a block; cancel RightClickBlock to stop the use.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    private final BlockPos pos;
    private final ItemStack stack;

    public PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos, ItemStack stack) {
        super(player);
        this.hand = hand;
        this.pos = pos;
        this.stack = stack;
    }

    public Level getLevel() {
        return getEntity().m_9236_();
    }

    public InteractionHand getHand() {
        return hand;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public BlockPos getPos() {
        return pos;
    }

    /**
     * No setUseBlock, setUseItem or hit vector here, unlike Forge.
     */
    public static class RightClickBlock extends PlayerInteractEvent {
        /** Host: stack is what the player holds in that hand. */
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos, ItemStack stack) {
            super(player, hand, pos, stack);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }
}
