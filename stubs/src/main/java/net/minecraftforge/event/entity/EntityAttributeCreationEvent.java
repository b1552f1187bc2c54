// Stand-in for Forge's EntityAttributeCreationEvent (not the real Forge): a mod gives its living entity types their attributes.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    /** Stores into AttributeSupplier.BY_TYPE; a type may get its attributes once. */
    public void put(EntityType<? extends LivingEntity> entity, AttributeSupplier map) {
        if (AttributeSupplier.BY_TYPE.containsKey(entity)) {
            throw new IllegalStateException("Duplicate DefaultAttributes entry: " + entity);
        }
        AttributeSupplier.BY_TYPE.put(entity, map);
    }
}
