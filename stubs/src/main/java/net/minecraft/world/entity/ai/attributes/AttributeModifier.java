// Stand-in for Minecraft's AttributeModifier (not the real game): an amount added to or multiplying an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** Host: the modifier's id. */
    public UUID getId() {
        return id;
    }

    /** Host: the amount. */
    public double getAmount() {
        return amount;
    }

    /** Host: how the amount applies. */
    public Operation getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return name + "(" + operation + " " + amount + ")";
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
    }
}
