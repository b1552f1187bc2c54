/*
 * Plants a Tallnut entity from a seed packet and can carry its health back from the stack. The
 * clicked block must be a FlowerPotBlock or tagged CAN_BE_PLANTED, spawnPos must pass m_60795_,
 * and no PLANTS-tagged entity may be in the block; a failed check returns FAIL. When
 * level.m_5776_() is true, it returns SUCCESS with nothing else done. Otherwise the entity is
 * rotated and placed, given any positive "TallnutHealth" stored on the stack, added to the level
 * and paid for with one item, and only then is a random planting sound played.
 */
package com.norsarel.item;

import com.norsarel.NorsaRel;
import com.norsarel.block.FlowerPotBlock;
import com.norsarel.entity.Tallnut;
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

public class TallnutSeedPacketItem extends Item {
        public TallnutSeedPacketItem(Properties properties) {
                super(properties);
        }

        @Override
        public InteractionResult m_6225_(UseOnContext context) {
                Level level = context.m_43725_();
                BlockPos clickedPos = context.m_8083_();
                BlockPos spawnPos = clickedPos.m_7494_();

                // Check if the block is plantable or is a FlowerPot
                boolean isFlowerPot = level.m_8055_(clickedPos).m_60734_() instanceof FlowerPotBlock;
                // Pots pass before the tag test, so an untagged FlowerPotBlock is still accepted.
                if (!isFlowerPot && !level.m_8055_(clickedPos).m_204336_(ModTags.Blocks.CAN_BE_PLANTED)) {
                        // Only the m_5776_() side sends the red message, and only when a player
                        // exists.
                        if (level.m_5776_() && context.m_43723_() != null) {
                                context.m_43723_()
                                                .m_5661_(Component
                                                                .m_237115_("message.norsarel.cannot_plant_here")
                                                                .m_130940_(ChatFormatting.RED), true);
                        }
                        return InteractionResult.FAIL;
                }

                if (!level.m_8055_(spawnPos).m_60795_()) {
                        // Occupied space fails silently, with no message.
                        return InteractionResult.FAIL;
                }

                // Any plant-tagged entity in this one-block box blocks planting, as with the other
                // seed packets.
                if (!level.m_6443_(Entity.class,
                                new AABB(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_(),
                                                spawnPos.m_123341_() + 1, spawnPos.m_123342_() + 1, spawnPos.m_123343_() + 1),
                                entity -> entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS))
                                .isEmpty()) {
                        // The box is built from corner coordinates and spans one block: a spawnPos
                        // of (5, 64, 5) gives (5, 64, 5) to (6, 65, 6).
                        return InteractionResult.FAIL;
                }

                // Unlike the snow pea packet, this side plays no sound before returning, and
                // nothing is spawned or consumed here.
                if (level.m_5776_()) {
                        return InteractionResult.SUCCESS;
                }

                // Create the Tallnut entity
                Tallnut tallnut = new Tallnut(NorsaRel.TALLNUT.get(), level);

                // Calculate yaw based on player facing to make the plant face them
                float yaw = context.m_43723_() != null ? Mth.m_14177_(context.m_43723_().m_146908_()) : 0;

                // Adjust yaw to be within 90-degree increments (North, East, South, West)
                if (yaw >= -45 && yaw < 45) { // South -> 180
                        yaw = 180;
                } else if (yaw >= 45 && yaw < 135) { // West -> -90
                        yaw = -90;
                } else if (yaw >= 135 || yaw < -135) { // North -> 0
                        yaw = 0;
                } else { // East -> 90
                        yaw = 90;
                }

                // Adjust Y position if it's a flower pot (pots are slightly shorter)
                double yPos = isFlowerPot ? spawnPos.m_123342_() - 0.625 : spawnPos.m_123342_();

                // The chain above maps 0 to 180, 80 to -90, 160 or -160 to 0 and -80 to 90; a
                // lower bound such as -45 or 45 goes with the range above it, while -135 falls to
                // the else as 90. The 0.5 offsets centre it in the block, and a pot drops y by
                // 0.625, e.g. 64 to 63.375.
                tallnut.m_7678_(spawnPos.m_123341_() + 0.5, yPos, spawnPos.m_123343_() + 0.5, yaw, 0);
                // The snapped yaw is given to the three setters as well as m_7678_, so all
                // rotations match.
                tallnut.m_146922_(yaw);
                tallnut.m_5618_(yaw);
                tallnut.m_5616_(yaw);

                // The tag is read from the stack before it is shrunk below; a stack with no tag,
                // or without the "TallnutHealth" key, leaves the new entity's health as
                // constructed.
                CompoundTag tag = context.m_43722_().m_41783_();
                if (tag != null && tag.m_128441_("TallnutHealth")) {
                        float savedHealth = tag.m_128457_("TallnutHealth");
                        // Only restore if health is valid/positive
                        if (savedHealth > 0) {
                                // The saved value is capped at m_21233_(): with a cap of 400, a
                                // saved 500 becomes 400 and a saved 120 stays 120. A saved 0 or -3
                                // skips this step entirely.
                                tallnut.m_21153_(Math.min(savedHealth, tallnut.m_21233_()));
                        }
                }

                // Health, position and rotation are all set before the entity joins the level.
                level.m_7967_(tallnut);

                // Consume item
                if (context.m_43723_() != null && !context.m_43723_().m_150110_().f_35937_) {
                        // Taken only when a player exists and its f_35937_ flag from m_150110_()
                        // is false.
                        context.m_43722_().m_41774_(1);
                }

                // Random sound
                SoundEvent sound = level.f_46441_.m_188499_() ? ModSounds.PLANT_1.get()
                                : ModSounds.PLANT_2.get();

                // The sound is picked from PLANT_1 or PLANT_2 after spawning and consumption, and
                // null is passed for the player argument.
                level.m_5594_(null, spawnPos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);

                // Returned only after the entity has been added.
                return InteractionResult.SUCCESS;
        }
}
