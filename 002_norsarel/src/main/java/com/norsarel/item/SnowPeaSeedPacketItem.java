package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.entity.SnowPea;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Same planting rules as PeashooterSeedPacketItem, spawning a SnowPea with a random planting
 * sound.
 */
public class SnowPeaSeedPacketItem extends Item {
    public SnowPeaSeedPacketItem(Properties properties) {
        super(properties);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        if (!level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(Component.m_237115_("message.norsarel.cannot_plant_here").m_130940_(ChatFormatting.RED), true);
            }
            return InteractionResult.FAIL;
        }
        BlockPos plantPos = clickedPos.m_7494_();
        if (!level.m_8055_(plantPos).m_60795_()) {
            return InteractionResult.FAIL;
        }
        AABB blockArea = new AABB(plantPos);
        // Rejects planting where a tagged plant entity already occupies the block space.
        boolean plantAlreadyThere = !level.m_6443_(Entity.class, blockArea, (entity) -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty();
        if (plantAlreadyThere) {
            return InteractionResult.FAIL;
        }
        // The sound is chosen before the side split so both client and server pick one, though
        // each picks on its own.
        SoundEvent plantSound = level.f_46441_.m_188499_() ? ModSounds.PLANT_1.get() : ModSounds.PLANT_2.get();
        // The client plays the sound locally and skips spawning; only the server adds the entity.
        if (level.m_5776_()) {
            level.m_245747_(plantPos, plantSound, SoundSource.BLOCKS, 1, 1, false);
            return InteractionResult.SUCCESS;
        }
        SnowPea snowPea = new SnowPea(NorsaRel.SNOW_PEA.get(), level);
        snowPea.m_6034_((double)plantPos.m_123341_() + 0.5d, plantPos.m_123342_(), (double)plantPos.m_123343_() + 0.5d);
        level.m_7967_(snowPea);
        // Passing the player excludes them from the server broadcast, since their client already
        // played the sound.
        level.m_5594_(context.m_43723_(), plantPos, plantSound, SoundSource.BLOCKS, 1, 1);
        // Creative players and contexts without a player do not consume the packet.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }
}
