// Stand-in for Minecraft's InteractionResultHolder (not the real game): an outcome with the resulting object.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;
    private final T object;

    /** Host: an outcome and its object. */
    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
        this.object = object;
    }

    /** Host: the outcome. */
    public InteractionResult getResult() {
        return result;
    }

    /** Host: the object (e.g. the stack now in hand). */
    public T getObject() {
        return object;
    }
}
