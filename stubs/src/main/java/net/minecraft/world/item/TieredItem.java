// Stand-in for Minecraft's TieredItem (not the real game): a tool whose durability comes from its tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Item.Properties properties) {
        super(withTierDurability(tier, properties));
    }

    private static Item.Properties withTierDurability(Tier tier, Item.Properties properties) {
        return properties.maxDamage > 0 ? properties : properties.m_41499_(tier.getUses());
    }
}
