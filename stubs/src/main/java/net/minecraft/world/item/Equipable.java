// Stand-in for Minecraft's Equipable (not the real game): an item worn in an equipment slot.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface Equipable {
    /** getEquipmentSlot. */
    EquipmentSlot m_40402_();

    /** getEquipSound. */
    default SoundEvent m_150681_() {
        return SoundEvents.f_11672_;
    }

    /** swapWithEquipmentSlot: the held stack goes into the slot, what was there comes into the hand. */
    default InteractionResultHolder<ItemStack> m_269277_(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = m_40402_();
        ItemStack worn = player.getItemBySlot(slot);
        // No Curse of Binding check here; Minecraft keeps a cursed worn piece in place.
        if (held.m_41619_() || worn.m_150930_(held.getItem()) && !worn.m_41619_()) {
            return new InteractionResultHolder<>(InteractionResult.FAIL, held);
        }
        player.m_8061_(slot, held.copy());
        player.setItemInHand(hand, worn.m_41619_() ? ItemStack.f_41583_ : worn.copy());
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), m_150681_(),
                SoundSource.PLAYERS, 1.0F, 1.0F);
        return new InteractionResultHolder<>(InteractionResult.m_19078_(level.m_5776_()), player.getItemInHand(hand));
    }
}
