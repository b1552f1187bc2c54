/*
 * Turns a shovel into a tool for removing plants: using it on an entity whose type has the PLANTS
 * tag removes that entity, plays the SHOVEL sound and wears the tool. Other entities get PASS, so
 * this item does not handle them.
 */
package com.norsarel.item;

import com.norsarel.sound.ModSounds;
import com.norsarel.util.ModTags;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;

public class ShovelItem extends net.minecraft.world.item.ShovelItem {
    public ShovelItem(Item.Properties properties) {
        // Passes Tiers.IRON, 1.5F and -3.0F to the parent ShovelItem constructor along with the
        // given properties.
        super(Tiers.IRON, 1.5F, -3.0F, properties);
    }

    @Override
    public InteractionResult m_6880_(ItemStack itemStack, Player player, LivingEntity interactionTarget,
            InteractionHand usedHand) {
        Level level = player.m_9236_();

        // Check if the entity is a plant using tag
        if (interactionTarget.m_6095_().m_204039_(ModTags.EntityTypes.PLANTS)) {

            // Removal, sound and durability loss happen only when level.m_5776_() is false.
            if (!level.m_5776_()) {
                // Kill the entity (remove)
                interactionTarget.m_146870_();

                // Play sound
                level.m_5594_(null, interactionTarget.m_20183_(), ModSounds.SHOVEL.get(), SoundSource.BLOCKS, 1.0F,
                        1.0F);

                // Damage item
                itemStack.m_41622_(1, player, p -> p.m_21190_(usedHand));
            }

            // The result for plants comes from m_19078_ with the m_5776_() flag, so each side gets
            // its own result from the same call.
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // Entities without the PLANTS tag fall through untouched.
        return InteractionResult.PASS;
    }
}
