// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_11907_ = new SoundEvent("f_11907_"), f_11998_ = new SoundEvent("f_11998_"), f_11664_ = new SoundEvent("f_11664_");
}
