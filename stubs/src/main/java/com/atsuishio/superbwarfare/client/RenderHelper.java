// Stand-in for the vehicle mod: each blit is recorded in the pose stack's log.
package com.atsuishio.superbwarfare.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public class RenderHelper {
    public static void preciseBlit(GuiGraphics graphics, ResourceLocation texture, float x, float y, float u, float v, float w, float h, float textureW, float textureH) {
        blit(graphics.m_280168_(), texture, x, y, u, v, w, h, textureW, textureH, 0xFFFFFFFF);
    }

    public static void blit(PoseStack pose, ResourceLocation texture, float x, float y, float u, float v, float w, float h, float textureW, float textureH, int color) {
        pose.log.add("blit " + texture + " at " + x + " " + y + " size " + w + " " + h + " colour " + Integer.toHexString(color));
    }
}
