/*
 * Upgrades a Repeater that a player uses this item on by starting its transformation, and spends
 * one item unless the player's abilities flag is set. Any other target gets a red action-bar
 * message instead.
 */
package com.norsarel.item;

import com.norsarel.entity.Repeater;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class GatlingPeaSeedPacketItem extends Item {
    public GatlingPeaSeedPacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // The client returns SUCCESS at once, so all checks and effects happen only on the server.
        if (player.m_9236_().m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        if (target instanceof Repeater repeater) {
            if (repeater.isTransforming()) {
                // PASS makes a Repeater that is already transforming ignore the item, so no second
                // item is spent on it.
                return InteractionResult.PASS;
            }

            repeater.startTransformation();

            if(!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            return InteractionResult.CONSUME;
        }
        else {
            player.m_5661_(Component.m_237115_("message.norsarel.gatling_pea.cannot_upgrade").m_130940_(ChatFormatting.RED), true);
            return InteractionResult.CONSUME;
        }
    }
}
