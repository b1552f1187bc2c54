// Stand-in for Forge's IEventBus (not the real Forge): register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Delivers the event to every listener of its type; true when it ended cancelled. */
    boolean post(Event event);
}
