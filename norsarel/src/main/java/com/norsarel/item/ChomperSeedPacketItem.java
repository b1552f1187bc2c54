/*
 * Plants a chomper entity above the clicked block, using the same checks in the same order as the
 * cherry bomb packet: valid ground (a FlowerPotBlock or a CAN_BE_PLANTED block), a block above
 * that passes m_60795_, then no PLANTS-tagged entity in that space. The first failure returns
 * FAIL. The entity is built, placed, voiced and paid for only where m_5776_ is false.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.Chomper;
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

public class ChomperSeedPacketItem extends Item {
    
    public ChomperSeedPacketItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockPos abovePos = pos.m_7494_();
        
        boolean onFlowerPot = level.m_8055_(pos).m_60734_() instanceof FlowerPotBlock;
        // The pot test comes first so a pot needs no tag, and onFlowerPot later decides the lower
        // spawn height.
        boolean onValidGround = onFlowerPot || level.m_8055_(pos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        
        if (!onValidGround) {
            // Only the m_5776_ branch with a present player gets the red cannot-plant hint; the
            // other failures stay silent.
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
        
        // Limits the duplicate check to the one block cube the new chomper would occupy.
        AABB checkArea = new AABB(abovePos);
        boolean plantExists = !level.m_6443_(net.minecraft.world.entity.Entity.class, checkArea,
            entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();
        
        if (plantExists) {
            return InteractionResult.FAIL;
        }
        
        if (!level.m_5776_()) {
            Chomper chomper = new Chomper(NorsaRel.CHOMPER.get(), level);
            
            // Turn the plant to face the player
            float playerYaw = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0;
            float yaw;
            // Each quarter of the wrapped yaw maps to its centre plus 180 degrees: a yaw of 30
            // gives 180, 60 gives -90, 150 gives 0, and -60 gives 90.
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
            // Inside a pot the entity sits 0.625 below the space above, e.g. 64.375 rather than 65
            // for a pot at y 64.
            chomper.m_7678_(abovePos.m_123341_() + 0.5, yPos, abovePos.m_123343_() + 0.5, yaw, 0);
            chomper.m_146922_(yaw);
            chomper.m_5618_(yaw);
            chomper.m_5616_(yaw);
            
            level.m_7967_(chomper);
            
            com.norsarel.sound.ModSounds.playPlantingSound(level, abovePos);
            
            // No packet is taken when there is no player or the player's f_35937_ flag is set.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
        }
        
        return InteractionResult.SUCCESS;
    }
}
