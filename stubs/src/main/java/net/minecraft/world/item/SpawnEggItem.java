// Stand-in for Minecraft's SpawnEggItem (not the real game): an egg item with two colours.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    /** Host: an egg with its colours. */
    public SpawnEggItem(int backgroundColor, int highlightColor, Item.Properties properties) {
        // Colours are dropped; Minecraft keeps them.
        super(properties);
    }
}
