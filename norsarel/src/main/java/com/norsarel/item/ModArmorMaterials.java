/*
 * Enumerates armor materials, each holding per-type defense values and other ArmorMaterial
 * settings, with the repair ingredient created lazily. Most getters return a field directly.
 * m_266425_ instead multiplies a per-type base shared by all constants, taken from
 * HEALTH_FUNCTION_FOR_TYPE, by the constant's own multiplier. m_6082_ prefixes the name with the
 * norsarel namespace. ConeItem reads CONE's HELMET values from here.
 */
package com.norsarel.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial{
    /**
     * CONE has multiplier 15, enchantment value 12, toughness and knockback resistance of 0f, and
     * repairs with Items.f_42416_; the lambda fills a fresh EnumMap with one defense value per
     * ArmorItem.Type.
     */
    CONE("cone", 15, Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (defense) -> {
        defense.put(ArmorItem.Type.BOOTS, 1);
        defense.put(ArmorItem.Type.LEGGINGS, 4);
        defense.put(ArmorItem.Type.CHESTPLATE, 5);
        defense.put(ArmorItem.Type.HELMET, 2);
    }), 12, SoundEvents.f_11672_, 0f, 0f, () -> {
        return Ingredient.m_43929_(Items.f_42416_);
    });

    /**
     * Base values shared by every constant. Enum constants are constructed before this static
     * field is assigned, so the constructor must not read it; m_266425_ may, because it runs
     * later.
     */
    private static final EnumMap<ArmorItem.Type, Integer> HEALTH_FUNCTION_FOR_TYPE = Util.m_137469_(new EnumMap<>(ArmorItem.Type.class), (durability) -> {
        durability.put(ArmorItem.Type.BOOTS, 13);
        durability.put(ArmorItem.Type.LEGGINGS, 15);
        durability.put(ArmorItem.Type.CHESTPLATE, 16);
        durability.put(ArmorItem.Type.HELMET, 11);
    });

    private final String name;
    /**
     * Scales the HEALTH_FUNCTION_FOR_TYPE base in m_266425_.
     */
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> defenseForType;
    private final int enchantmentValue;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Held as a Supplier so the Ingredient is built only when m_6230_ is called, not while the
     * enum is initialized.
     */
    private final Supplier<Ingredient> repairIngredient;

    private ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type,
            Integer> defenseForType, int enchantmentValue, SoundEvent equipSound, float toughness,
                              float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.defenseForType = defenseForType;
        this.enchantmentValue = enchantmentValue;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    public int m_266425_(ArmorItem.Type type) {
        // Example: HELMET gives 11 * 15 = 165 and CHESTPLATE gives 16 * 15 = 240; a null type, or
        // one absent from the map, makes get return null, and unboxing then throws
        // NullPointerException.
        return HEALTH_FUNCTION_FOR_TYPE.get(type) * durabilityMultiplier;
    }

    public int m_7366_(ArmorItem.Type type) {
        // Unboxes the stored Integer, giving for example 2 for HELMET; the same null rule as in
        // m_266425_ applies.
        return defenseForType.get(type);
    }

    public int m_6646_() {
        return enchantmentValue;
    }

    public SoundEvent m_7344_() {
        return equipSound;
    }

    public Ingredient m_6230_() {
        // Invokes the supplier on every call, so each caller gets the result of a fresh
        // Ingredient.m_43929_ call.
        return repairIngredient.get();
    }

    public String m_6082_() {
        // Yields "norsarel:cone" for CONE.
        return "norsarel:" + name;
    }

    public float m_6651_() {
        return toughness;
    }

    public float m_6649_() {
        // Gives 0f for CONE.
        return knockbackResistance;
    }
}
