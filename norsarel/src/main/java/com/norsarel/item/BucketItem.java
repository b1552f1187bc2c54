/*
 * Defines a head-slot Equipable item whose numbers are written directly in this class. The
 * constructor builds the attribute modifier multimap once. getAttributeModifiers hands that
 * multimap out only for EquipmentSlot.HEAD, the same slot that m_40402_ reports, and returns an
 * empty multimap for every other slot. The use action is routed through m_269277_, with this item
 * passed in as its first argument.
 */
package com.norsarel.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class BucketItem extends Item implements Equipable {
    /**
     * Passed to properties.m_41499_ before super runs; 165 equals what
     * ModArmorMaterials.CONE.m_266425_ gives for HELMET (11 * 15).
     */
    private static final int DURABILITY = 165;
    /**
     * The same literal UUID keys both modifiers below and is also used in ConeItem.
     */
    private static final UUID HEAD_ARMOR_MODIFIER = UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150");
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public BucketItem(Properties properties) {
        super(properties.m_41499_(DURABILITY));
        // Builds an immutable multimap with two ADDITION modifiers: 3 on Attributes.f_22284_ and 1
        // on Attributes.f_22285_. It is built once per instance and returned unchanged for every
        // stack.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22284_,
                new AttributeModifier(HEAD_ARMOR_MODIFIER,
                        "Armor modifier",
                        3,
                        AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22285_,
                new AttributeModifier(HEAD_ARMOR_MODIFIER,
                        "Armor toughness",
                        1,
                        AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public EquipmentSlot m_40402_() {
        return EquipmentSlot.HEAD;
    }

    public SoundEvent m_150681_() {
        return SoundEvents.f_11677_;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Delegates the whole use action to m_269277_, passing this item as its first argument.
        return m_269277_(this, level, player, hand);
    }

    public int m_6473_() {
        // Fixed at 9, whereas ConeItem reads its value from ModArmorMaterials.CONE.
        return 9;
    }

    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        // A stack matching Items.f_42416_ is accepted first; any other repair stack falls back to
        // the inherited check, so this override only widens what is accepted.
        return repair.m_150930_(Items.f_42416_) || super.m_6832_(toRepair, repair);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Example: a HEAD query gets the prebuilt multimap, while a CHEST query gets an empty
        // ImmutableMultimap.
        return slot == EquipmentSlot.HEAD ? defaultModifiers : ImmutableMultimap.of();
    }
}
