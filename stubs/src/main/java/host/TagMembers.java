// Stand-in host part (not the real game): which registry objects each tag holds, filled when tags load.
package host;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.tags.TagKey;

public final class TagMembers {
    private static final Map<TagKey<?>, Set<Object>> MEMBERS = new HashMap<>();

    private TagMembers() {
    }

    /** Puts {@code value} into {@code tag}. */
    public static <T> void add(TagKey<T> tag, T value) {
        MEMBERS.computeIfAbsent(tag, k -> new HashSet<>()).add(value);
    }

    /** Whether {@code tag} holds {@code value}. */
    public static <T> boolean contains(TagKey<T> tag, T value) {
        Set<Object> set = MEMBERS.get(tag);
        return set != null && set.contains(value);
    }

    /** Empties every tag. */
    public static void clear() {
        MEMBERS.clear();
    }
}
