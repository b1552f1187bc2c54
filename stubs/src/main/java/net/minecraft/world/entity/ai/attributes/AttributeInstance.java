// Stand-in for Minecraft's AttributeInstance (not the real game): an entity's base value plus modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    /** Host: an instance of {@code attribute} with the given base value. */
    public AttributeInstance(Attribute attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public void m_22100_(double value) {
        this.baseValue = value;
    }

    /** Host: base + additions, then base multipliers, then total multipliers, within bounds. */
    public double getValue() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) v += m.getAmount();
        }
        double r = v;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) r += v * m.getAmount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) r *= 1.0 + m.getAmount();
        }
        return attribute.sanitize(r);
    }

    /** Host: adds (or replaces) a modifier by its id. */
    public void addModifier(AttributeModifier modifier) {
        // A repeated id replaces the old modifier here; the game throws instead.
        modifiers.put(modifier.getId(), modifier);
    }

    /** Host: removes the modifier with that id. */
    public void removeModifier(UUID id) {
        modifiers.remove(id);
    }
}
