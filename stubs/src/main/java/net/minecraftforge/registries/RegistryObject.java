// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class RegistryObject<T> implements Supplier<T> {
    final ResourceLocation id;
    T value;

    public RegistryObject(ResourceLocation id, T value) { this.id = id; this.value = value; }
    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
}
