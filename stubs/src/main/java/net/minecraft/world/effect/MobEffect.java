// Stand-in for Minecraft's MobEffect (not the real game): an effect with attribute modifiers and a per-tick action.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    /**
     * Category and colour are not kept here, unlike Minecraft's MobEffect.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    /** isDurationEffectTick: whether m_6742_ runs at this remaining duration. */
    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /** Host: puts this effect's modifiers (scaled by amplifier + 1) on the entity. */
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = entity.m_21051_(attribute);
            if (inst != null) {
                inst.removeModifier(m.getId());
                inst.addModifier(new AttributeModifier(m.getId(), m.toString(), m.getAmount() * (amplifier + 1), m.getOperation()));
            }
        });
    }

    /** Host: takes this effect's modifiers off the entity. */
    public void removeAttributeModifiers(LivingEntity entity) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = entity.m_21051_(attribute);
            if (inst != null) {
                inst.removeModifier(m.getId());
            }
        });
    }
}
