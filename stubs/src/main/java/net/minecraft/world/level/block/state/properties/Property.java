// Stand-in for Minecraft's Property (not the real game): a named block-state property with its values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equal only to itself here, unlike the game's Property.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) {
        this.name = name;
        this.valueClass = valueClass;
        this.values = List.copyOf(values);
    }

    /** Host: the type of the values. */
    public Class<T> getValueClass() {
        return valueClass;
    }

    /** Host: every value, the first being the default. */
    public List<T> getPossibleValues() {
        return values;
    }

    @Override
    public String toString() {
        return name;
    }
}
