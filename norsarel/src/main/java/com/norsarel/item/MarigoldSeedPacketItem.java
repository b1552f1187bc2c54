/*
 * Plants a Marigold entity above a clicked block when that block is a FlowerPotBlock or tagged
 * CAN_BE_PLANTED, the space above is air, and no plant-tagged entity is already there. The client
 * stops with SUCCESS after the checks, while the server creates the entity, turns it, places it
 * and spends one item for non-creative users.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.Marigold;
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

public class MarigoldSeedPacketItem extends Item {
    public MarigoldSeedPacketItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockPos plantPos = clickedPos.m_7494_();

        boolean isFlowerPot = level.m_8055_(clickedPos).m_60734_() instanceof FlowerPotBlock;

        if (!isFlowerPot && !level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
            // The refusal message is shown only on the client, so the server's pass through the
            // same branch stays silent.
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237115_("message.norsarel.cannot_plant_here").m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResult.FAIL;
        }

        if (!level.m_8055_(plantPos).m_60795_()) {
            return InteractionResult.FAIL;
        }

        // The box covers only the one block above the clicked block, so a plant standing there
        // blocks a second one.
        AABB blockArea = new AABB(plantPos);
        boolean plantAlreadyThere = !level.m_6443_(
                Entity.class,
                blockArea,
                entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)
        ).isEmpty();

        if (plantAlreadyThere) {
            return InteractionResult.FAIL;
        }

        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        else {
            Marigold marigold = new Marigold(NorsaRel.MARIGOLD.get(), level);

            // With no player the yaw is 0, which gives 180. A player yaw of 100 gives -90, -170
            // gives 0 and -90 gives 90; the branches assume a value between -180 and 180.
            float playerYaw = (context.m_43723_() != null) ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0.0f;

            // Turn the plant to face the player
            float yaw;
            if (playerYaw >= -45 && playerYaw < 45) {
                yaw = 180.0f;
            } else if (playerYaw >= 45 && playerYaw < 135) {
                yaw = -90.0f;
            } else if (playerYaw >= 135 || playerYaw < -135) {
                yaw = 0.0f;
            } else {
                yaw = 90.0f;
            }

            double plantY;
            if (isFlowerPot) {
                // In a pot the marigold is lowered into it: with the pot at y 64, plantPos is at
                // 65 and the entity stands at 64.375.
                plantY = plantPos.m_123342_() - 0.625;
            } else {
                plantY = plantPos.m_123342_();
            }

            marigold.m_7678_(plantPos.m_123341_() + 0.5, plantY, plantPos.m_123343_() + 0.5, yaw, 0.0f);
            marigold.m_146922_(yaw);
            marigold.m_5618_(yaw);
            marigold.m_5616_(yaw);

            level.m_7967_(marigold);
            ModSounds.playPlantingSound(level, plantPos);

            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }
    }
}
