// Vehicle mod stand-in: each blit is recorded in the pose stack's log.
package com.atsuishio.superbwarfare.client;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public class RenderHelper {
    public static void preciseBlit(GuiGraphics guiGraphics, ResourceLocation texture, float x, float y, float u, float v,
                                   float width, float height, float textureWidth, float textureHeight) {
        blit(guiGraphics.m_280168_(), texture, x, y, u, v, width, height, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    public static void blit(PoseStack poseStack, ResourceLocation texture, float x, float y, float u, float v,
                            float width, float height, float textureWidth, float textureHeight, int color) {
        poseStack.log.add("blit " + texture + " at " + x + " " + y + " size " + width + " " + height + " colour " + Integer.toHexString(color));
    }
}
