// Minecraft 1.20.1 stand-in.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    public String toString() { return name; }
}
