/*
 * Defines a head-slot Equipable item whose numbers come from ModArmorMaterials.CONE rather than
 * being written here. The constructor reads CONE's HELMET entries, both for the value passed to
 * properties.m_41499_ and for the two attribute modifiers. It then freezes the modifiers into a
 * multimap that is returned only for EquipmentSlot.HEAD. The equip sound, the m_6473_ value and
 * repair matching also forward to CONE on each call.
 */
package com.norsarel.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ConeItem extends Item implements Equipable {
    /**
     * Same literal as in BucketItem; it keys both modifiers built below.
     */
    private static final UUID HEAD_ARMOR_MODIFIER = UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150");
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ConeItem(Properties properties) {
        // CONE.m_266425_(HELMET) is 11 * 15 = 165, the same number BucketItem hard-codes.
        super(properties.m_41499_(ModArmorMaterials.CONE.m_266425_(ArmorItem.Type.HELMET)));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The HELMET entry of CONE's defense map is 2, so this modifier adds 2; an entry missing
        // from that map would throw NullPointerException on unboxing.
        builder.put(Attributes.f_22284_,
                new AttributeModifier(HEAD_ARMOR_MODIFIER,
                        "Armor modifier",
                        ModArmorMaterials.CONE.m_7366_(ArmorItem.Type.HELMET),
                        AttributeModifier.Operation.ADDITION));
        // m_6651_ returns CONE's toughness of 0f, so this ADDITION modifier has amount 0.0 and
        // adds nothing.
        builder.put(Attributes.f_22285_,
                new AttributeModifier(HEAD_ARMOR_MODIFIER,
                        "Armor toughness", ModArmorMaterials.CONE.m_6651_(),
                        AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    public SoundEvent m_150681_() {
        // Returns the SoundEvents.f_11672_ held by CONE, not the sound BucketItem uses.
        return ModArmorMaterials.CONE.m_7344_();
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return m_269277_(this, level, player, hand);
    }

    public int m_6473_() {
        // Gives 12 for CONE.
        return ModArmorMaterials.CONE.m_6646_();
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // Calls m_6230_ on every check, which runs CONE's supplier and so calls
        // Ingredient.m_43929_ again before testing the repair stack; the inherited check is the
        // fallback.
        return ModArmorMaterials.CONE.m_6230_().test(repair) || super.m_6832_(toRepair, repair);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Same slot rule as BucketItem: HEAD gets the modifiers, and every other slot gets an
        // empty multimap.
        return slot == EquipmentSlot.HEAD ? defaultModifiers : ImmutableMultimap.of();
    }
}
