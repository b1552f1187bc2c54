// Stand-in for Forge's ForgeRegistry (not the real Forge): one registry as an ordered id -> entry map; all registries by key.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<? extends Registry<V>> registryKey;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    private ForgeRegistry(ResourceKey<? extends Registry<V>> registryKey) {
        this.registryKey = registryKey;
    }

    /** Host: the one registry for a key, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> of(ResourceKey<? extends Registry<V>> registryKey) {
        return (ForgeRegistry<V>) ALL.computeIfAbsent(registryKey, key -> new ForgeRegistry<>(registryKey));
    }

    public ResourceKey<? extends Registry<V>> getRegistryKey() {
        return registryKey;
    }

    /** Host: adds an entry; an id or an entry may be registered once only. */
    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registryKey.m_135782_());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Entry registered twice: " + id + " and " + byValue.get(value));
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        // An unknown id gives null in this stub, unlike Forge, where a defaulted registry such as
        // blocks returns its default entry.
        return byId.get(key);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return byId.containsKey(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }
}
