package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.PotatoMine;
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
 * Seed packet that plants a potato mine entity on top of a flower pot or a block tagged as
 * plantable, one block above the clicked block.
 */
public class PotatoMineSeedPacketItem extends Item {
    public PotatoMineSeedPacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Runs on both sides: the client does the checks and shows the warning, and only the
        // server spawns the mine and uses up the packet.
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockPos plantPos = clickedPos.m_7494_();
        
        // Check if we're clicking on a flower pot or planting spot
        boolean isFlowerPot = level.m_8055_(clickedPos).m_60734_() instanceof FlowerPotBlock;
        // A flower pot is accepted even without the plantable tag, so pots need not be added to
        // the tag.
        boolean canPlant = isFlowerPot || level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        
        if (!canPlant) {
            // The warning is only shown on the client so the player sees it once, and only when a
            // player exists to receive it.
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
            // The space above must be air, so a block there stops planting even if no plant entity
            // stands in it.
            return InteractionResult.FAIL;
        }
        
        // Check if there's already a plant entity at the position
        AABB area = new AABB(plantPos);
        // Only entities whose type has the plants tag block the spot; other mobs inside the
        // one-block box do not.
        boolean hasPlant = !level.m_6443_(Entity.class, area, e -> e.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();

        if (hasPlant) {
            return InteractionResult.FAIL;
        }

        if (!level.m_5776_()) {
            // Calculate the rotation based on player's horizontal direction
            float yRot;
            // With no player, a yaw of 0 is used, which falls in the first band and makes the mine
            // face 180.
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

            // Spawn the mine
            PotatoMine potatoMine = new PotatoMine(NorsaRel.POTATO_MINE.get(), level);
            
            // Sink the plant into a flower pot
            double spawnY = isFlowerPot ? (plantPos.m_123342_() - 0.625) : plantPos.m_123342_();
            // Centred on the block with +0.5 on X and Z; in a pot the mine sits 0.625 lower, e.g.
            // Y 64 becomes 63.375.
            potatoMine.m_7678_(plantPos.m_123341_() + 0.5, spawnY, plantPos.m_123343_() + 0.5, yRot, 0.0f);
            
            // Also set the body and head rotation directly
            potatoMine.m_146922_(yRot);
            // Body and head yaw are set as well as the spawn yaw so the mine shows the snapped
            // facing straight away.
            potatoMine.m_5618_(yRot);
            potatoMine.m_5616_(yRot);
            
            level.m_7967_(potatoMine);
            
            // Play planting sound
            ModSounds.playPlantingSound(level, plantPos);
            
            // Creative players keep the packet; with no player nothing is used up.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }

        // SUCCESS is returned on both sides once all checks pass, even though only the server
        // spawns.
        return InteractionResult.SUCCESS;
    }
}
