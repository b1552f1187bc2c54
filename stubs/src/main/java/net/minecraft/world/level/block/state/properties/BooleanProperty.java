// Stand-in for Minecraft's BooleanProperty (not the real game): a true/false property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) {
        super(name, Boolean.class, List.of(Boolean.FALSE, Boolean.TRUE));
    }

    /** create. */
    public static BooleanProperty m_61465_(String name) {
        return new BooleanProperty(name);
    }
}
