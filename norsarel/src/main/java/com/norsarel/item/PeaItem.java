package com.norsarel.item;

import net.minecraft.world.item.Item;

/**
 * Plain pea item; the pea projectile shows it as its item.
 */
public class PeaItem extends Item {
    public PeaItem(Properties properties) {
        super(properties);
    }
}
