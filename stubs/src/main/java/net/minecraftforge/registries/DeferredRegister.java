// Stand-in for Forge's DeferredRegister (not the real Forge): collects a mod's entries and fills its registry when the host fires registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * Collects named suppliers for one mod and registry; registerAll later builds each attached
 * register's entries, puts them in the registry and binds their RegistryObject handles, after
 * which register refuses new names.
 */
public class DeferredRegister<T> {
    /** Registers attached to a mod bus, in the order they were attached. */
    private static final List<DeferredRegister<?>> ATTACHED = new ArrayList<>();

    private final ForgeRegistry<T> registry;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean attached;
    private boolean fired;

    private DeferredRegister(ForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>((ForgeRegistry<B>) registry, modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(ForgeRegistry.of(key), modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        if (fired) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        }
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<T> existing : entries.keySet()) {
            if (existing.getId().equals(id)) {
                throw new IllegalArgumentException("Duplicate registration " + name);
            }
        }
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    /**
     * The bus argument is ignored in this stub, unlike Forge, which adds a RegisterEvent listener
     * to that bus; here the register only joins the static list that registerAll fires.
     */
    public void register(IEventBus bus) {
        if (attached) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        attached = true;
        ATTACHED.add(this);
    }

    private void fire() {
        fired = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> entry : entries.entrySet()) {
            T value = entry.getValue().get();
            registry.register(entry.getKey().getId(), value);
            entry.getKey().bind(value);
        }
    }

    /** Host: fires registration for every attached register not fired yet — vanilla entries first, then blocks, items, the rest in attach order. */
    public static void registerAll() {
        ForgeRegistries.registerVanilla();
        List<DeferredRegister<?>> order = new ArrayList<>(ATTACHED);
        order.sort(Comparator.comparingInt(DeferredRegister::rank));
        for (DeferredRegister<?> register : order) {
            if (!register.fired) {
                register.fire();
            }
        }
    }

    private static int rank(DeferredRegister<?> register) {
        ResourceKey<?> key = register.registry.getRegistryKey();
        if (key.equals(Registries.f_256747_)) {
            return 0;
        }
        return key.equals(Registries.f_256913_) ? 1 : 2;
    }
}
