// Stand-in for Forge's ForgeConfigSpec (not the real Forge): typed config values with defaults, read from the loaded config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import net.minecraftforge.fml.config.IConfigSpec;

/**
 * Builds typed config values tied to the spec that later receives the loaded data, and each get
 * reads that data by path. Comments are dropped, and Forge's file writing and its correction of
 * values on load are absent.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private UnmodifiableConfig data;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        for (ConfigValue<?> value : values) {
            value.spec = this;
        }
    }

    @Override
    public void acceptConfig(CommentedConfig data) {
        this.data = data;
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /** The stand-in writes no config file, so comments are not kept. */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue));
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return add(new ConfigValue<>(path, defaultValue, value -> defaultValue.getClass().isInstance(value)));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            if (defaultValue < min || defaultValue > max) {
                throw new IllegalArgumentException("Default of " + path + " is out of range " + min + ".." + max);
            }
            return add(new IntValue(path, defaultValue, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path, defaultValue, value -> value instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(new ArrayList<>(values));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final T defaultValue;
        /** Whether a value read from the file is of the right type and allowed; if not, the default is used. */
        private final Predicate<Object> valid;
        private ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || spec.data == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            Object value = spec.data.get(path);
            // Each get checks the value again and gives the default for a missing or invalid
            // entry, with no caching and no change to the data, where Forge corrects the data at
            // load and caches the value.
            return valid.test(value) ? (T) value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) {
            super(path, defaultValue, value -> value instanceof Boolean);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, int min, int max) {
            super(path, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }
    }
}
