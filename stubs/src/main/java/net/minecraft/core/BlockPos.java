// Minecraft 1.20.1 stand-in.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) { }
