// Forge stand-in: drawing the HUD renders every registered overlay.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public class ForgeGui {
    public static final Map<String, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    private final Minecraft minecraft;

    public ForgeGui(Minecraft minecraft) { this.minecraft = minecraft; }
    public Minecraft getMinecraft() { return minecraft; }

    /**
     * Draws only the registered overlays here; Forge also draws the vanilla ones and posts overlay
     * events.
     */
    public void render(GuiGraphics guiGraphics, float partialTick) {
        OVERLAYS.values().forEach(overlay -> overlay.render(this, guiGraphics, partialTick, guiGraphics.width, guiGraphics.height));
    }
}
