// Forge stand-in.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.*;

public class BuildCreativeModeTabContentsEvent extends Event {
    public final List<Item> entries = new ArrayList<>();
    private final ResourceLocation tabKey;

    public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) { this.tabKey = tabKey; }
    /**
     * Forge's getTabKey returns a ResourceKey for the tab, not a ResourceLocation.
     */
    public ResourceLocation getTabKey() { return tabKey; }
    public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }
}
