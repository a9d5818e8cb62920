// Minecraft stand-in: a screen of the given size; its pose stack records the draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;

public class GuiGraphics {
    public final int width, height;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; }
    public PoseStack m_280168_() { return pose; }
}
