// Stand-in for Forge's IEventBus: register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Removes the handlers that register(target) added. */
    void unregister(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    /** Stand-in helper: a listener of a known event type. */
    <T extends Event> void addListener(Class<T> type, Consumer<T> consumer);

    /** Returns true if the event was cancelled. */
    boolean post(Event event);
}
