/*
 * Plants a Repeater entity from a seed packet. It follows the same checks as the other packets:
 * the clicked block must be a FlowerPotBlock or be tagged CAN_BE_PLANTED, plantPos must pass
 * m_60795_, and no PLANTS-tagged entity may be in that block. Each failed check returns FAIL. Once
 * the checks pass, the branch where level.m_5776_() is false creates, rotates, places and adds the
 * Repeater, plays the planting sound and takes one item, and both sides return SUCCESS.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.Repeater;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class RepeaterSeedPacketItem extends Item {
    public RepeaterSeedPacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockPos plantPos = clickedPos.m_7494_();

        // Check if the block is plantable or is a FlowerPot
        boolean isFlowerPot = level.m_8055_(clickedPos).m_60734_() instanceof FlowerPotBlock;
        // Because isFlowerPot is tested first, a pot is accepted even if it lacks the
        // CAN_BE_PLANTED tag.
        if (!isFlowerPot && !level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
            // Only the m_5776_() side shows the red message, and only if there is a player to
            // receive it.
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237115_("message.norsarel.cannot_plant_here")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResult.FAIL;
        }

        // Check if space is free
        if (!level.m_8055_(plantPos).m_60795_()) {
            // Fails without any message to the player.
            return InteractionResult.FAIL;
        }

        // Check for entities at this position
        AABB blockArea = new AABB(plantPos);
        // The box covers the single block at plantPos, and the filter ignores entities whose type
        // lacks the PLANTS tag.
        boolean isPlantPresent = !level.m_6443_(Entity.class, blockArea,
                entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();

        if (isPlantPresent) {
            return InteractionResult.FAIL;
        }

        // Nothing is spawned, sounded or consumed when m_5776_() is true, yet SUCCESS is still
        // returned below.
        if (!level.m_5776_()) {
            // Create the Repeater entity
            Repeater repeater = new Repeater(NorsaRel.REPEATER.get(), level);

            // Use player's yaw if available
            float yaw = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0;

            // Adjust yaw to closest cardinal direction
            if (yaw >= -45 && yaw < 45)
                yaw = 180;
            else if (yaw >= 45 && yaw < 135)
                yaw = -90;
            else if (yaw >= 135 || yaw < -135)
                yaw = 0;
            else
                yaw = 90;

            // Adjust Y position if it's a flower pot (pots are slightly shorter)
            double yPos = isFlowerPot ? plantPos.m_123342_() - 0.625 : plantPos.m_123342_();

            // Yaw was snapped above: 10 gives 180, 100 gives -90, 150 or -150 gives 0, -100 gives
            // 90, and exactly -135 lands in the else as 90. Adding 0.5 to x and z centres the
            // Repeater in its block, and a pot lowers y by 0.625, for example 70 to 69.375.
            repeater.m_7678_(plantPos.m_123341_() + 0.5, yPos, plantPos.m_123343_() + 0.5, yaw, 0);
            // The same snapped yaw is given to all three setters as well as to m_7678_, so no
            // rotation is left at another angle.
            repeater.m_146922_(yaw);
            repeater.m_5618_(yaw);
            repeater.m_5616_(yaw);
            // The entity is added to the level only after its position and rotation are final.
            level.m_7967_(repeater);

            // Play planting sound
            ModSounds.playPlantingSound(level, plantPos);

            // Decrease item count
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                // The stack shrinks by one only with a non-null player whose f_35937_ flag from
                // m_150110_() is false.
                context.m_43722_().m_41774_(1);
            }
        }

        // Returned on both sides once planting was allowed.
        return InteractionResult.SUCCESS;
    }
}
