// Minecraft stand-in.
package net.minecraft.core.particles;

/**
 * Minecraft's interface also declares getType and writeToNetwork; only the string form is kept
 * here.
 */
public interface ParticleOptions {
    String m_5942_();
}
