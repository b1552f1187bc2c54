package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.entity.Peashooter;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Spawns a Peashooter entity on top of a block tagged as plantable.
 */
public class PeashooterSeedPacketItem extends Item {
    public PeashooterSeedPacketItem(Properties properties) {
        super(properties);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();

        // Only blocks in CAN_BE_PLANTED accept plants; the action-bar hint is shown on the client
        // alone so it is not sent twice.
        if (!level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237115_("message.norsarel.cannot_plant_here").m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResult.FAIL;
        }

        BlockPos plantPos = clickedPos.m_7494_();
        // The plant position must be air.
        if (!level.m_8055_(plantPos).m_60795_()) {
            return InteractionResult.FAIL;
        }
        // The box covers just the one block space above the clicked block.
        AABB blockArea = new AABB(plantPos);
        // Refuses if any entity tagged as a plant already stands in that space, so plants never
        // stack.
        boolean plantAlreadyThere = !level.m_6443_(Entity.class, blockArea, (entity) -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();
        if (plantAlreadyThere) {
            return InteractionResult.FAIL;
        }
        // The client stops at success; the entity is created only on the server.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        Peashooter peashooter = new Peashooter(NorsaRel.PEASHOOTER.get(), level);
        // +0.5 on X and Z centres the plant in the block; Y stays at the block's floor.
        peashooter.m_6034_((double)plantPos.m_123341_() + 0.5d, plantPos.m_123342_(), (double)plantPos.m_123343_() + 0.5d);
        level.m_7967_(peashooter);

        ModSounds.playPlantingSound(level, plantPos);
        // The stack shrinks only for non-creative players.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }
}
