// Stand-in for Minecraft's EntityGetter (not the real game): finds entities in a box.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    /** getEntitiesOfClass(class, box, filter). */
    <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

    /** getEntitiesOfClass(class, box). */
    default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Spectators are kept here; Minecraft filters them out.
        return m_6443_(type, box, e -> true);
    }
}
