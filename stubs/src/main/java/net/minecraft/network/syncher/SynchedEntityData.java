// Minecraft stand-in.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> items = new HashMap<>();

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }
    /**
     * A duplicate define overwrites here, where Minecraft throws.
     */
    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { items.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        if (!items.containsKey(key)) throw new IllegalStateException("No data item for " + key);
        return (T) items.get(key);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { m_135370_(key); items.put(key, value); }
}
