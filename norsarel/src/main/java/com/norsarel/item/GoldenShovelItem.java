/*
 * Turns a PLANTS-tagged entity back into its seed packet when the shovel is used on it. On the
 * side where m_5776_ is false, getSeedPacket picks the packet from the entity's class, m_146870_
 * is called on the target, and the packet drops half a block above where the target stood. A
 * shovel sound plays and the tool takes 5 damage. Wallnut and tallnut packets also carry the
 * entity's health when it is below m_21233_.
 */
package com.norsarel.item;

import com.norsarel.entity.Chomper;
import com.norsarel.entity.GatlingPea;
import com.norsarel.entity.Marigold;
import com.norsarel.entity.Peashooter;
import com.norsarel.entity.PotatoMine;
import com.norsarel.entity.PuffShroom;
import com.norsarel.entity.Repeater;
import com.norsarel.entity.SnowPea;
import com.norsarel.entity.Sunflower;
import com.norsarel.entity.Tallnut;
import com.norsarel.entity.Threepeater;
import com.norsarel.entity.Wallnut;
import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class GoldenShovelItem extends net.minecraft.world.item.ShovelItem {
    
    public GoldenShovelItem(Item.Properties properties) {
        // Uses the iron tier with 1.5 as attack damage bonus and -3.0 as attack speed in the
        // ShovelItem constructor.
        super(Tiers.IRON, 1.5f, -3.0f, properties);
    }
    
    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        Level level = player.m_9236_();
        
        // Entities outside the PLANTS tag get PASS, so this item does nothing special to them.
        if (!target.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return InteractionResult.PASS;
        }
        
        if (!level.m_5776_()) {
            ItemStack seedPacketToDrop = getSeedPacket(target);
            
            // The drop coordinates are read before m_146870_ is called on the target; the packet
            // appears 0.5 above the entity's y.
            double dropX = target.m_20185_();
            double dropY = target.m_20186_() + 0.5;
            double dropZ = target.m_20189_();
            
            target.m_146870_();
            
            // A tagged plant that getSeedPacket does not know still gets m_146870_, the sound and
            // the damage, but drops nothing.
            if (!seedPacketToDrop.m_41619_()) {
                ItemEntity itemEntity = new ItemEntity(level, dropX, dropY, dropZ, seedPacketToDrop);
                itemEntity.m_32060_();
                level.m_7967_(itemEntity);
            }
            
            level.m_5594_(null, target.m_20183_(), ModSounds.SHOVEL.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
            
            // Costs 5 durability per use; the callback passes the hand to m_21190_ on the player.
            stack.m_41622_(5, player, p -> p.m_21190_(hand));
        }
        
        // The result depends only on m_5776_, not on whether a packet dropped.
        return InteractionResult.m_19078_(level.m_5776_());
    }
    
    /**
     * Returns a new packet for the first matching class, or ItemStack.f_41583_ when none match.
     * Since the first instanceof match wins, a subclass of any listed type must be tested before
     * its parent.
     */
    private ItemStack getSeedPacket(LivingEntity entity) {
        if (entity instanceof Peashooter) {
            return new ItemStack(ModItems.PEASHOOTER_SEED_PACKET.get());
        } else if (entity instanceof SnowPea) {
            return new ItemStack(ModItems.SNOW_PEA_SEED_PACKET.get());
        } else if (entity instanceof Threepeater) {
            return new ItemStack(ModItems.THREEPEATER_SEED_PACKET.get());
        } else if (entity instanceof Repeater) {
            return new ItemStack(ModItems.REPEATER_SEED_PACKET.get());
        } else if (entity instanceof GatlingPea) {
            return new ItemStack(ModItems.GATLING_PEA_SEED_PACKET.get());
        } else if (entity instanceof Sunflower) {
            return new ItemStack(ModItems.SUNFLOWER_SEED_PACKET.get());
        } else if (entity instanceof PotatoMine) {
            return new ItemStack(ModItems.POTATO_MINE_SEED_PACKET.get());
        } else if (entity instanceof PuffShroom) {
            return new ItemStack(ModItems.PUFF_SHROOM_SEED_PACKET.get());
        } else if (entity instanceof Chomper) {
            return new ItemStack(ModItems.CHOMPER_SEED_PACKET.get());
        } else if (entity instanceof Marigold) {
            return new ItemStack(ModItems.MARIGOLD_SEED_PACKET.get());
        } else if (entity instanceof Wallnut) {
            ItemStack packet = new ItemStack(ModItems.WALLNUT_SEED_PACKET.get());
            float health = entity.m_21223_();
            // Health is saved only when below the maximum, e.g. 30 of 40 stores 30.0 under
            // WallnutHealth, while a full-health wallnut gives a packet with no tag.
            if (health < entity.m_21233_()) {
                CompoundTag tag = packet.m_41784_();
                tag.m_128350_("WallnutHealth", health);
            }
            return packet;
        } else if (entity instanceof Tallnut) {
            ItemStack packet = new ItemStack(ModItems.TALLNUT_SEED_PACKET.get());
            float health = entity.m_21223_();
            if (health < entity.m_21233_()) {
                CompoundTag tag = packet.m_41784_();
                tag.m_128350_("TallnutHealth", health);
            }
            return packet;
        }
        
        return ItemStack.f_41583_;
    }
}
