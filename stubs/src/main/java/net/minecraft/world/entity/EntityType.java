// Stand-in for Minecraft's EntityType (not the real game): a factory with a size and an id.
package net.minecraft.world.entity;

import host.TagMembers;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String id;

    private EntityType(EntityFactory<T> factory, float width, float height, String id) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.id = id;
    }

    /** create: a new entity of this type in the level. */
    public T m_20615_(Level level) {
        return factory.create(this, level);
    }

    /** is(tag): whether the loaded tag holds this type (see TagKey.bindTags). */
    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return TagMembers.contains(tag, this);
    }

    /** Host: the width of the bounding box. */
    public float getWidth() {
        return width;
    }

    /** Host: the height of the bounding box. */
    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return "EntityType(" + id + ")";
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The category is dropped here; the game's builder keeps it.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The range and interval are ignored here; the game uses them for client tracking.
         */
        public Builder<T> m_20702_(int range) {
            return this;
        }

        public Builder<T> m_20717_(int interval) {
            return this;
        }

        public EntityType<T> m_20712_(String id) {
            return new EntityType<>(factory, width, height, id);
        }
    }
}
