// Stand-in for Minecraft's StateDefinition (not the real game): every state of a block, one per value combination.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Builds each state from its property values as Minecraft does, but add checks only for a repeated
 * property, not names or properties with fewer than two values.
 */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    private StateDefinition(O owner, List<Property<?>> properties, Factory<O, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> v : p.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
        List<S> all = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            S state = factory.create(owner, combo);
            byValues.put(Map.copyOf(combo), state);
            all.add(state);
        }
        for (S state : all) {
            state.setAllStates(byValues);
        }
        this.states = List.copyOf(all);
    }

    /** any: the state with every property at its first value. */
    public S m_61090_() {
        return states.get(0);
    }

    /** Host: makes a state for an owner and its values. */
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        /** Host: a builder for {@code owner}. */
        public Builder(O owner) {
            this.owner = owner;
        }

        /** add. */
        public StateDefinition.Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                if (properties.contains(p)) {
                    throw new IllegalArgumentException("Duplicate property " + p + " on " + owner);
                }
                properties.add(p);
            }
            return this;
        }

        /** Host: builds the definition. */
        public StateDefinition<O, S> create(Factory<O, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
