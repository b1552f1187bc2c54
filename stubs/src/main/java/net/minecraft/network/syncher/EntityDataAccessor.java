// Stand-in for Minecraft's EntityDataAccessor (not the real game): the id and kind of one synched value.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    private final int id;
    private final EntityDataSerializer<T> serializer;

    /** Host: accessor number {@code id}. */
    public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    /** Host: the id within the entity's data. */
    public int getId() {
        return id;
    }

    /** Host: the kind of value. */
    public EntityDataSerializer<T> getSerializer() {
        return serializer;
    }
}
