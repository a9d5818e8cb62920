// Forge stand-in: a listener gets the posted events of the type it takes.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.*;
import net.jodah.typetools.*;

public class IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    /**
     * Does nothing here; Forge's bus registers the target's SubscribeEvent methods.
     */
    public void register(Object target) { }

    public void post(Event event) {
        listeners.forEach(listener -> { if (listener.getKey().isInstance(event)) listener.getValue().accept(event); });
    }
}
