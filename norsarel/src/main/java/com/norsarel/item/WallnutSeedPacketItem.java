/*
 * Plants a wallnut entity when the item is used on a block, with checks run in order: the clicked
 * block must be a flower pot or carry the plantable tag, plantPos must pass its block-state check,
 * and no plant-tagged entity may touch that cell. One branch spawns the entity, facing back toward
 * the player and carrying over any health stored on the item, and then takes one item and plays a
 * sound. The other branch only shows the rejection message and returns SUCCESS when placement is
 * allowed.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.Wallnut;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class WallnutSeedPacketItem extends Item {
    
    public WallnutSeedPacketItem(Properties properties) {
        super(properties);
    }
    
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        BlockPos plantPos = pos.m_7494_();
        
        // The block state is read from pos, the clicked block, not from plantPos; a flower pot
        // counts as plantable even without the tag.
        boolean isFlowerPot = level.m_8055_(pos).m_60734_() instanceof FlowerPotBlock;
        boolean canPlant = isFlowerPot || level.m_8055_(pos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED);
        
        if (!canPlant) {
            if (level.m_5776_() && context.m_43723_() != null) {
                context.m_43723_().m_5661_(
                    Component.m_237115_("message.norsarel.cannot_plant_here")
                        .m_130940_(ChatFormatting.RED), true);
            }
            // FAIL is returned on both branches; the red message is sent only when m_5776_ is true
            // and a player exists.
            return InteractionResult.FAIL;
        }
        
        // plantPos must pass m_60795_ or planting stops before the entity search.
        if (!level.m_8055_(plantPos).m_60795_()) return InteractionResult.FAIL;
        // At most one plant per block: any plant-tagged entity whose box touches the target block
        // space blocks planting.
        if (!level.m_6443_(Entity.class, 
                new AABB(
                    plantPos.m_123341_(), plantPos.m_123342_(), plantPos.m_123343_(),
                    plantPos.m_123341_() + 1, plantPos.m_123342_() + 1, plantPos.m_123343_() + 1),
                entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)).isEmpty()) {
            return InteractionResult.FAIL;
        }
        
        if (!level.m_5776_()) {
            Wallnut wallnut = new Wallnut(NorsaRel.WALLNUT.get(), level);
            // With no player, yRot is 0, so the wallnut gets rotation 180.
            float yRot = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0;
            // Face the wallnut back towards the player
            float rotation;
            // Maps the yaw quadrant to the opposite facing: yaw 10 gives 180, yaw 90 gives -90,
            // yaw -170 gives 0, and yaw -90 falls through to 90.
            if (yRot >= -45 && yRot < 45) rotation = 180.0f;
            else if (yRot >= 45 && yRot < 135) rotation = -90.0f;
            else if (yRot >= 135 || yRot < -135) rotation = 0.0f;
            else rotation = 90.0f;
            // Inside a pot the entity is lowered 0.625 below plantPos; x and z are offset 0.5 to
            // centre it in the cell.
            double spawnY = isFlowerPot ? plantPos.m_123342_() - 0.625 : plantPos.m_123342_();
            wallnut.m_7678_(
                plantPos.m_123341_() + 0.5, spawnY, plantPos.m_123343_() + 0.5,
                rotation, 0.0f);
            // The same angle is passed through three more setters so that each of them holds the
            // chosen rotation.
            wallnut.m_146922_(rotation);
            wallnut.m_5618_(rotation);
            wallnut.m_5616_(rotation);
            
            CompoundTag tag = context.m_43722_().m_41783_();
            if (tag != null && tag.m_128441_("WallnutHealth")) {
                float storedHealth = tag.m_128457_("WallnutHealth");
                // Only positive stored health is used, capped by m_21233_: stored 500 with a cap
                // of 300 gives 300; a missing tag or a value of 0 keeps the default.
                if (storedHealth > 0) {
                    wallnut.m_21153_(Math.min(storedHealth, wallnut.m_21233_()));
                }
            }
            
            level.m_7967_(wallnut);
            
            // One item is taken only when a player exists and the f_35937_ ability flag is false.
            if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                context.m_43722_().m_41774_(1);
            }
            
            // A random boolean picks one of the two planting sounds with even odds.
            SoundEvent plantSound = level.f_46441_.m_188499_() ? 
                ModSounds.PLANT_1.get() : ModSounds.PLANT_2.get();
            level.m_5594_(null, plantPos, plantSound, 
                SoundSource.BLOCKS, 1.0f, 1.0f);
            
            return InteractionResult.SUCCESS;
        }
        
        // This branch spawns nothing and takes no item.
        return InteractionResult.SUCCESS;
    }
}
