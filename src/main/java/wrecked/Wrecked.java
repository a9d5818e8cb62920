/*
 * Registers the mod's only item, a CutterItem under the id "cutter", through a deferred item
 * register and loads the common config spec from wrecked.toml. It also hooks two mod-bus
 * listeners: one places the cutter in a creative tab, the other adds the cutting progress overlay.
 * The register and listener calls have to be made in the constructor, before the mod bus fires its
 * registration events.
 */
package wrecked;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import wrecked.client.WreckCuttingOverlay;
import wrecked.config.WreckConfig;
import wrecked.item.CutterItem;

/**
 * Entry point. The constructor wires the config, item registration, the creative tab listener and
 * the cutting overlay, which only the client posts, onto the mod event bus.
 */
@Mod(Wrecked.MOD_ID)
public class Wrecked {
    public static final String MOD_ID = "wrecked";

    /**
     * Entries reach the game registry only because the constructor hands this register to the mod
     * event bus; without that call CUTTER stays unresolved.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);

    public static final RegistryObject<Item> CUTTER = ITEMS.register("cutter",
            () -> new CutterItem(new Item.Properties()));

    public Wrecked(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();

        context.registerConfig(ModConfig.Type.COMMON, WreckConfig.SPEC, "wrecked.toml");

        ITEMS.register(modEventBus);

        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::registerOverlays);

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Only the tab whose key equals CreativeModeTabs.f_256869_ gets the cutter; every other tab
     * event is ignored.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(CUTTER);
        }
    }

    private void registerOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAboveAll("wreck_cutting", new WreckCuttingOverlay());
    }
}
