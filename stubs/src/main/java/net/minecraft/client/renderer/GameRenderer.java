// Minecraft stand-in.
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Returns a fixed name here; Minecraft returns the shader instance.
     */
    public static String m_172817_() { return "position_tex"; }
}
