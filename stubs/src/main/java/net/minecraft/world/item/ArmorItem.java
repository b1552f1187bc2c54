// Stand-in for Minecraft's ArmorItem (not the real game): a piece of armour for one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item implements Equipable {
    private final ArmorItem.Type type;

    /** Host: armour of {@code material} for {@code type}. */
    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        // Material is dropped here; Minecraft derives defense from it.
        super(properties);
        this.type = type;
    }

    @Override
    public EquipmentSlot m_40402_() {
        return type.getSlot();
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD),
        CHESTPLATE(EquipmentSlot.CHEST),
        LEGGINGS(EquipmentSlot.LEGS),
        BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        /** Host: the slot worn in. */
        public EquipmentSlot getSlot() {
            return slot;
        }
    }
}
