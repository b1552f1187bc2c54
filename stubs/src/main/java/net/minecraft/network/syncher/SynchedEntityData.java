// Stand-in for Minecraft's SynchedEntityData (not the real game): an entity's values by accessor id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new TreeMap<>();

    /** Host: the data of {@code entity}. */
    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** defineId: ids count on from the nearest superclass that defined any. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
            Integer last = LAST_ID.get(c);
            if (last != null) {
                id = last + 1;
                break;
            }
        }
        Integer own = LAST_ID.get(owner);
        if (own != null) {
            id = own + 1;
        }
        // No upper limit here, while Minecraft rejects ids above 254 with an
        // IllegalArgumentException.
        LAST_ID.put(owner, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.containsKey(accessor.getId())) {
            throw new IllegalArgumentException("Duplicate id value for " + accessor.getId() + " in " + entity.getClass().getName());
        }
        values.put(accessor.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.getId())) {
            throw new IllegalStateException("Unknown data id " + accessor.getId() + " in " + entity.getClass().getName());
        }
        return (T) values.get(accessor.getId());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (!values.containsKey(accessor.getId())) {
            throw new IllegalStateException("Unknown data id " + accessor.getId() + " in " + entity.getClass().getName());
        }
        if (!java.util.Objects.equals(values.get(accessor.getId()), value)) {
            // Only stores the value; Minecraft also marks it dirty for syncing and calls the
            // entity's onSyncedDataUpdated.
            values.put(accessor.getId(), value);
        }
    }

    /** Host: takes every value of {@code from} (server to client copy). */
    public void copyFrom(SynchedEntityData from) {
        values.putAll(from.values);
    }
}
