// Stand-in for Minecraft's SpawnEggItem (not the real game): an egg item with two colours.
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    private final int backgroundColor;
    private final int highlightColor;

    /** Host: an egg with its colours. */
    public SpawnEggItem(int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** Host: colour of layer 0 (background) or 1 (spots). */
    public int getColor(int layer) {
        return layer == 0 ? backgroundColor : highlightColor;
    }
}
