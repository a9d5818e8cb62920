// Minecraft stand-in: render state, which draws nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.*;

public class RenderSystem {
    public static void enableBlend() { }
    public static void setShader(Supplier<?> shader) { }
    public static void setShaderColor(float red, float green, float blue, float alpha) { }
}
