// Stand-in for Minecraft's Items (not the real game): the vanilla items the mod and the host use.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /** Host: every item below by its minecraft: id, for the registry. */
    public static final Map<ResourceLocation, Item> VANILLA = new LinkedHashMap<>();

    /** Host: the item of an empty stack. */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /** ROTTEN_FLESH. */
    public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
    /** IRON_INGOT. */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** PAPER. */
    public static final Item f_42516_ = register("paper", new Item(new Item.Properties()));

    private static Item register(String path, Item item) {
        VANILLA.put(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
