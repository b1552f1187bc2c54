// Stand-in for Minecraft's EntityDataAccessor (not the real game): the id and kind of one synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;

    /** Host: accessor number {@code id}. */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        // The serializer is dropped here; Minecraft keeps it.
        this.id = id;
    }

    /** Host: the id within the entity's data. */
    public int getId() {
        return id;
    }
}
