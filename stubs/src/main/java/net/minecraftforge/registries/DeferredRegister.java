// Forge stand-in: entries are registered when their RegisterEvent is posted.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modId;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modId) { this.registry = registry; this.modId = modId; }
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modId) { return new DeferredRegister<>(registry, modId); }

    /**
     * A repeated name is accepted here; Forge's DeferredRegister throws on duplicates.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name), null);
        entries.add(() -> registry.register(object.id, object.value = supplier.get()));
        return object;
    }

    public void register(IEventBus bus) { bus.addListener((RegisterEvent event) -> { if (event.registry == registry) entries.forEach(Runnable::run); }); }
}
