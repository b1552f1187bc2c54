/*
 * Places a flower pot block on top of a clicked block when the clicked block's upward-face check
 * passes and the space above is empty. The client only plays the planting sound locally, while the
 * server places the pot, plays the sound for others and takes one item unless the user is in
 * creative mode.
 */
package com.norsarel.item;

import com.norsarel.block.FlowerPotBlock;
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

public class FlowerPotSeedPacketItem extends Item {
    public FlowerPotSeedPacketItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clickedPos = context.m_8083_();

        BlockPos potPos = clickedPos.m_7494_();

        // The clicked block's upper face must pass this check, or nothing is placed.
        if (!level.m_8055_(clickedPos).m_60783_(level, clickedPos, Direction.UP)) {
            return InteractionResult.FAIL;
        }

        if (!level.m_8055_(potPos).m_60795_()) {
            return InteractionResult.FAIL;
        }

        // One of two planting sounds is picked at random, and each side makes its own pick.
        SoundEvent plantSound = level.f_46441_.m_188499_() ? ModSounds.PLANT_1.get() : ModSounds.PLANT_2.get();

        Direction facing = context.m_8125_().m_122424_();

        if (level.m_5776_()) {
            level.m_245747_(potPos, plantSound, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            return InteractionResult.SUCCESS;
        }
        else {
            // The new pot starts from the default state with FACING set to the reversed context
            // direction and WET set to false; flag 3 is passed with the placement.
            level.m_7731_(potPos, ModBlocks.FLOWER_POT.get().m_49966_()
                    .m_61124_(FlowerPotBlock.FACING, facing)
                    .m_61124_(FlowerPotBlock.WET, false), 3);
            level.m_5594_(context.m_43723_(), potPos, plantSound, SoundSource.BLOCKS, 1.0F, 1.0F);

            if(context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
            return InteractionResult.SUCCESS;
        }
    }
}
