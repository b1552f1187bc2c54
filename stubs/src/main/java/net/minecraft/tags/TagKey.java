// Stand-in for Minecraft's TagKey (not the real game): a named tag of a registry; membership comes from data/<ns>/tags/<kind>/<name>.json on the classpath.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import host.ClasspathResources;
import host.TagMembers;
import host.TinyJson;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** Tag file contents per tag: the listed ids and the "#ns:name" tags they include. */
    private static Map<TagKey<?>, Set<String>> entries;
    private static final Map<TagKey<?>, Set<ResourceLocation>> MEMBERS = new HashMap<>();

    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Host: (re)reads every entity_types, blocks and items tag file the class loader can see. */
    @SuppressWarnings("unchecked")
    public static synchronized void loadTags(ClassLoader loader) {
        entries = new HashMap<>();
        MEMBERS.clear();
        for (Map.Entry<String, List<String>> file : ClasspathResources.find(loader, "data", ".json").entrySet()) {
            // data/<namespace>/tags/<kind>/<name>.json
            String[] parts = file.getKey().split("/", 5);
            if (parts.length < 5 || !parts[2].equals("tags")) {
                continue;
            }
            // Only entity type, block and item tag files are read here, and tag files of any other
            // kind are skipped, while Minecraft loads tags for every registry.
            ResourceKey<? extends Registry<?>> registry = switch (parts[3]) {
                case "entity_types" -> Registries.f_256939_;
                case "blocks" -> Registries.f_256747_;
                case "items" -> Registries.f_256913_;
                default -> null;
            };
            if (registry == null) {
                continue;
            }
            String name = parts[4].substring(0, parts[4].length() - ".json".length());
            TagKey<?> key = new TagKey<>((ResourceKey) registry, new ResourceLocation(parts[1], name));
            for (String content : file.getValue()) {
                Map<String, Object> json = (Map<String, Object>) TinyJson.parse(content);
                Set<String> values = entries.computeIfAbsent(key, k -> new LinkedHashSet<>());
                if (Boolean.TRUE.equals(json.get("replace"))) {
                    values.clear();
                }
                for (Object value : (List<Object>) json.getOrDefault("values", List.of())) {
                    // An object entry adds only its id here and its required flag is ignored,
                    // unlike Minecraft, which uses that flag to decide whether a missing entry is
                    // an error.
                    values.add(value instanceof Map<?, ?> map ? (String) map.get("id") : (String) value);
                }
            }
        }
    }

    /** Host: after registration, puts every registered entry of every loaded tag into host.TagMembers (ids not registered are left out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized void bindTags() {
        if (entries == null) {
            loadTags(Thread.currentThread().getContextClassLoader());
        }
        TagMembers.clear();
        for (TagKey<?> key : entries.keySet()) {
            IForgeRegistry<?> registry = key.registry().equals(Registries.f_256747_) ? ForgeRegistries.BLOCKS
                    : key.registry().equals(Registries.f_256913_) ? ForgeRegistries.ITEMS : ForgeRegistries.ENTITY_TYPES;
            for (ResourceLocation id : MEMBERS.computeIfAbsent(key, k -> resolve(k, new LinkedHashSet<>()))) {
                Object value = registry.getValue(id);
                // Ids that are not registered are simply dropped here, and the rest of the tag
                // stays usable; Minecraft instead refuses to load a tag whose required entries are
                // missing.
                if (value != null) {
                    TagMembers.add((TagKey) key, value);
                }
            }
        }
    }

    private static Set<ResourceLocation> resolve(TagKey<?> key, Set<TagKey<?>> visiting) {
        Set<ResourceLocation> members = new LinkedHashSet<>();
        if (!visiting.add(key)) {
            throw new IllegalStateException("Tag includes itself: " + key.location());
        }
        for (String value : entries.getOrDefault(key, Set.of())) {
            if (value.startsWith("#")) {
                members.addAll(resolve(new TagKey<>(key.registry(), new ResourceLocation(value.substring(1))), visiting));
            } else {
                members.add(new ResourceLocation(value));
            }
        }
        visiting.remove(key);
        return members;
    }
}
