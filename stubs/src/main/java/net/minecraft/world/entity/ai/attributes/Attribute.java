// Stand-in for Minecraft's Attribute (not the real game): a named value with a default and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;
    private final double defaultValue;
    private final double min;
    private final double max;

    /** Host: an attribute with its default and bounds. */
    public Attribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    /** Host: the default base value. */
    public double getDefaultValue() {
        return defaultValue;
    }

    /** Host: the value kept within the bounds. */
    public double sanitize(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }

    @Override
    public String toString() {
        return name;
    }
}
