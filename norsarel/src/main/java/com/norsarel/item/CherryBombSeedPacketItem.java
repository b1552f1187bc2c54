/*
 * Plants a cherry bomb entity on the space above the clicked block. The checks run in order: the
 * clicked block must be a FlowerPotBlock or carry the CAN_BE_PLANTED tag, the block above must
 * pass m_60795_, and no PLANTS-tagged entity may already stand there. Any failed check returns
 * FAIL. Creating the entity, playing the sound and using up a packet happen only where m_5776_ is
 * false.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.CherryBomb;
import com.norsarel.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class CherryBombSeedPacketItem extends Item {
    
    public CherryBombSeedPacketItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockPos abovePos = pos.m_7494_();
        
        // A flower pot counts as valid ground even without the tag, and the flag is kept so the
        // entity can be lowered into the pot later.
        boolean onFlowerPot = level.m_8055_(pos).m_60734_() instanceof FlowerPotBlock;
        boolean onValidGround = onFlowerPot || level.m_8055_(pos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        
        if (!onValidGround) {
            // The red hint is shown only in the m_5776_ branch and only when the context has a
            // player.
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(
                    Component.m_237115_("message.norsarel.cannot_plant_here")
                        .m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResult.FAIL;
        }
        
        if (!level.m_8055_(abovePos).m_60795_()) {
            return InteractionResult.FAIL;
        }
        
        // The search box is the single block space above the clicked block, so any PLANTS-tagged
        // entity found there makes the use fail.
        AABB checkArea = new AABB(abovePos);
        boolean plantExists = !level.m_6443_(net.minecraft.world.entity.Entity.class, checkArea,
            entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();
        
        if (plantExists) {
            return InteractionResult.FAIL;
        }
        
        if (!level.m_5776_()) {
            CherryBomb cherryBomb = new CherryBomb(NorsaRel.CHERRY_BOMB.get(), level);
            
            // Turn the plant to face the player
            float playerYaw = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0;
            // Snaps the wrapped player yaw to its nearest quarter turn and adds 180 degrees, so
            // the plant faces back toward the player. For example, 10 gives 180, 100 gives -90,
            // 170 or -170 gives 0, and -100 gives 90; exactly -135 falls through to 90.
            float yaw;
            if (playerYaw >= -45 && playerYaw < 45) {
                yaw = 180;
            } else if (playerYaw >= 45 && playerYaw < 135) {
                yaw = -90;
            } else if (playerYaw >= 135 || playerYaw < -135) {
                yaw = 0;
            } else {
                yaw = 90;
            }
            
            // Sit lower inside a flower pot
            double yPos = onFlowerPot ? (abovePos.m_123342_() - 0.625) : abovePos.m_123342_();
            // With a pot at y 64 the entity goes to 64.375 instead of 65; x and z get 0.5 added so
            // it stands centred on the block.
            cherryBomb.m_7678_(abovePos.m_123341_() + 0.5, yPos, abovePos.m_123343_() + 0.5, yaw, 0);
            cherryBomb.m_146922_(yaw);
            cherryBomb.m_5618_(yaw);
            cherryBomb.m_5616_(yaw);
            
            level.m_7967_(cherryBomb);
            
            com.norsarel.sound.ModSounds.playPlantingSound(level, abovePos);
            
            // One packet is used per planting, and none when there is no player or its f_35937_
            // flag is set.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }
        
        // SUCCESS comes back on both sides once the checks pass, although only the side where
        // m_5776_ is false spawns anything.
        return InteractionResult.SUCCESS;
    }
}
