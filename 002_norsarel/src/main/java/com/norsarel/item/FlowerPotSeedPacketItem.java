package com.norsarel.item;

import com.norsarel.block.ModBlocks;
import com.norsarel.sound.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Places the mod's flower pot block on top of the clicked block.
 */
public class FlowerPotSeedPacketItem extends Item {
    public FlowerPotSeedPacketItem(Properties properties) {
        super(properties);
    }

    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();
        BlockPos potPos = clickedPos.m_7494_();
        // The clicked block must have a sturdy top face to hold the pot.
        if (!level.m_8055_(clickedPos).m_60783_(level, clickedPos, Direction.UP)) {
            return InteractionResult.FAIL;
        }
        // The space above must be air; anything else, even replaceable plants, refuses.
        if (!level.m_8055_(potPos).m_60795_()) {
            return InteractionResult.FAIL;
        }
        // Picks one of two planting sounds at random for variety.
        SoundEvent plantSound = level.f_46441_.m_188499_() ? ModSounds.PLANT_1.get() : ModSounds.PLANT_2.get();
        // The client plays the sound locally and reports success without changing the world; the
        // server does the real placement.
        if (level.m_5776_()) {
            level.m_245747_(potPos, plantSound, SoundSource.BLOCKS, 1, 1, false);
            return InteractionResult.SUCCESS;
        }
        // Flag 3 notifies neighbours and sends the change to clients.
        level.m_7731_(potPos, ModBlocks.FLOWER_POT.get().m_49966_(), 3);
        level.m_5594_(context.m_43723_(), potPos, plantSound, SoundSource.BLOCKS, 1, 1);
        // Creative players keep the packet; a null player, such as a dispenser-like context, also
        // consumes nothing.
        if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.SUCCESS;
    }
}
