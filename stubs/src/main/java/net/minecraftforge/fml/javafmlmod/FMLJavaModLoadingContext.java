// Forge stand-in: config files go to config/ under the gameDir property, or the working directory.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final IEventBus modEventBus = new IEventBus();

    public IEventBus getModEventBus() { return modEventBus; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        spec.load(Path.of(System.getProperty("gameDir", "."), "config", fileName));
    }
}
