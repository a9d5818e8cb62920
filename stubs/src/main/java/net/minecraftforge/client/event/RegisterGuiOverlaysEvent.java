// Forge stand-in.
package net.minecraftforge.client.event;

import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterGuiOverlaysEvent extends Event {
    /**
     * A repeated id replaces the overlay here; Forge rejects duplicates.
     */
    public void registerAboveAll(String id, IGuiOverlay overlay) { ForgeGui.OVERLAYS.put(id, overlay); }
}
