// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123755_ = () -> "f_123755_", f_123744_ = () -> "f_123744_";
}
