// Stand-in for Minecraft's InteractionResultHolder (not the real game): an outcome with the resulting object.
package net.minecraft.world;

/**
 * This stores neither argument, whereas Minecraft's keeps both the result and the object.
 */
public class InteractionResultHolder<T> {
    /** Host: an outcome and its object. */
    public InteractionResultHolder(InteractionResult result, T object) {
    }
}
