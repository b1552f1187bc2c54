package com.norsarel.item;

import com.norsarel.entity.GatlingPea;
import com.norsarel.entity.Marigold;
import com.norsarel.entity.Peashooter;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

/**
 * Shovel that digs up a plant entity and returns its seed packet.
 */
public class GoldenShovelItem extends net.minecraft.world.item.ShovelItem {
    public GoldenShovelItem(Properties pProperties) {
        super(Tiers.IRON, 1.5F, -3.0F, pProperties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        Level level = player.m_9236_();
        // Non-plant targets fall through to normal interaction.
        if (!entity.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {
            return InteractionResult.PASS;
        }

        if (!level.m_5776_()) {
            ItemStack seedPacket = getSeedPacket(entity);

            // The drop position is read before the entity is discarded.
            double dropX = entity.m_20185_();
            double dropY = entity.m_20186_() + 0.5;
            double dropZ = entity.m_20189_();

            entity.m_146870_();

            // Plants with no matching packet are removed without any drop.
            if (!seedPacket.m_41619_()) {
                ItemEntity itemEntity = new ItemEntity(level, dropX, dropY, dropZ, seedPacket);
                // Gives the dropped packet the default pickup delay.
                itemEntity.m_32060_();
                level.m_7967_(itemEntity);
            }

            level.m_5594_(null, entity.m_20183_(), ModSounds.SHOVEL.get(), SoundSource.BLOCKS, 1.0F, 1.0F);

            // Each dig costs 5 durability; the breaking callback plays the break effect for the
            // hand in use.
            stack.m_41622_(5, player, p -> p.m_21190_(hand));
        }

        // Success on the client, consume on the server.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * Maps a plant to its packet, or the empty stack if it has none.
     */
    private ItemStack getSeedPacket(LivingEntity entity) {
        if (entity instanceof Peashooter) return new ItemStack(ModItems.PEASHOOTER_SEED_PACKET.get());
        if (entity instanceof SnowPea) return new ItemStack(ModItems.SNOW_PEA_SEED_PACKET.get());
        if (entity instanceof Threepeater) return new ItemStack(ModItems.THREEPEATER_SEED_PACKET.get());
        // Repeater is tested after the other peashooters; if one of those types extends another,
        // the first match decides the packet.
        if (entity instanceof Repeater) return new ItemStack(ModItems.REPEATER_SEED_PACKET.get());
        if (entity instanceof GatlingPea) return new ItemStack(ModItems.GATLING_PEA_SEED_PACKET.get());
        if (entity instanceof Sunflower) return new ItemStack(ModItems.SUNFLOWER_SEED_PACKET.get());
        if (entity instanceof Marigold) return new ItemStack(ModItems.MARIGOLD_SEED_PACKET.get());
        if (entity instanceof Wallnut) {
            ItemStack seedPacket = new ItemStack(ModItems.WALLNUT_SEED_PACKET.get());
            float health = entity.m_21223_();

            // Stores the remaining health only for a damaged nut, so an unhurt one gives a plain
            // packet that stacks with others.
            if (health < entity.m_21233_()) {
                CompoundTag tag = seedPacket.m_41784_();
                tag.m_128350_("WallnutHealth", health);
            }
            return seedPacket;
        }
        if (entity instanceof Tallnut) {
            ItemStack seedPacket = new ItemStack(ModItems.TALLNUT_SEED_PACKET.get());
            float health = entity.m_21223_();

            if (health < entity.m_21233_()) {
                CompoundTag tag = seedPacket.m_41784_();
                tag.m_128350_("TallnutHealth", health);
            }
            return seedPacket;
        }

        return ItemStack.f_41583_;
    }
}
