package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.PuffShroom;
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

/**
 * Seed packet that plants a puff-shroom entity on a flower pot or on a block tagged as plantable,
 * one block above the clicked block.
 */
public class PuffShroomSeedPacketItem extends Item {
    public PuffShroomSeedPacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Runs on both sides: the client checks and warns, and only the server spawns the
        // puff-shroom and uses up the packet.
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockPos plantPos = clickedPos.m_7494_();
        
        // Check if we're clicking on a flower pot or planting spot
        boolean isFlowerPot = level.m_8055_(clickedPos).m_60734_() instanceof FlowerPotBlock;
        // A flower pot counts as a valid spot even when it lacks the plantable tag.
        boolean canPlant = isFlowerPot || level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        
        if (!canPlant) {
            // The warning is only sent on the client, and only when a player is behind the use, so
            // it shows once.
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(
                    Component.m_237115_("message.norsarel.cannot_plant_here").m_130940_(ChatFormatting.RED), 
                    true
                );
            }
            return InteractionResult.FAIL;
        }

        // Check if there's already something at the plant position
        if (!level.m_8055_(plantPos).m_60795_()) {
            // The target block must be air; anything else there, even a non-plant, stops planting.
            return InteractionResult.FAIL;
        }
        
        // Check if there's already a plant entity at the position
        AABB area = new AABB(plantPos);
        // Only entities of a type tagged as plants inside the one-block box count as an existing
        // plant.
        boolean hasPlant = !level.m_6443_(Entity.class, area, e -> e.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();

        if (hasPlant) {
            return InteractionResult.FAIL;
        }

        if (!level.m_5776_()) {
            // Calculate the rotation based on player's horizontal direction
            float yRot;
            // Without a player the yaw is taken as 0, which gives a facing of 180.
            float playerYRot = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0.0f;
            // Turn the plant back toward the player, snapped to a cardinal direction
            if (playerYRot >= -45.0f && playerYRot < 45.0f) {
                yRot = 180.0f; // Face north
            } else if (playerYRot >= 45.0f && playerYRot < 135.0f) {
                yRot = -90.0f; // Face east
            } else if (playerYRot >= 135.0f || playerYRot < -135.0f) {
                yRot = 0.0f; // Face south
            } else {
                yRot = 90.0f; // Face west
            }

            // Spawn the puff-shroom
            PuffShroom puffShroom = new PuffShroom(NorsaRel.PUFF_SHROOM.get(), level);
            
            // Sink the plant into a flower pot
            double spawnY = isFlowerPot ? (plantPos.m_123342_() - 0.625) : plantPos.m_123342_();
            // Centred with +0.5 on X and Z; in a pot it is lowered by 0.625, e.g. Y 70 becomes
            // 69.375.
            puffShroom.m_7678_(plantPos.m_123341_() + 0.5, spawnY, plantPos.m_123343_() + 0.5, yRot, 0.0f);
            
            // Also set the body and head rotation directly
            puffShroom.m_146922_(yRot);
            // Body and head yaw are set too so the puff-shroom shows the snapped facing on its
            // first frame.
            puffShroom.m_5618_(yRot);
            puffShroom.m_5616_(yRot);
            
            level.m_7967_(puffShroom);
            
            // Play planting sound
            ModSounds.playPlantingSound(level, plantPos);
            
            // Creative players and uses with no player do not take an item from the stack.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        return InteractionResult.SUCCESS;
    }
}
