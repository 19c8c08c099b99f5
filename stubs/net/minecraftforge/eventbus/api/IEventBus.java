// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens for the event type that the listener takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Listens with every static method of the class annotated @SubscribeEvent. */
    void register(Class<?> subscriber);

    void post(Event event);
}
