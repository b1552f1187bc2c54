package com.norsarel.item;

import net.minecraft.world.item.Item;

/**
 * Plain frost pea item; the frost pea projectile shows it as its item.
 */
public class FrostPeaItem extends Item {
    /**
     * The properties pass through unchanged. The class adds no behaviour.
     */
    public FrostPeaItem(Properties properties) {
        super(properties);
    }
}
