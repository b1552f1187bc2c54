// Stand-in for Minecraft's DamageSource (not the real game): what kind of damage, and who dealt it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity directEntity;
    private final Entity causingEntity;
    private final boolean bypassesArmor;

    /** Host: damage of kind {@code type}, dealt by {@code directEntity} on behalf of {@code causingEntity}. */
    public DamageSource(String type, Entity directEntity, Entity causingEntity, boolean bypassesArmor) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.bypassesArmor = bypassesArmor;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    public Entity m_7640_() {
        return directEntity;
    }

    /** Host: whether armour is ignored. */
    public boolean bypassesArmor() {
        return bypassesArmor;
    }

    @Override
    public String toString() {
        return "DamageSource(" + type + ")";
    }
}
