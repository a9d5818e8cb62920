// Minecraft stand-in: the local player and what the crosshair is on.
package net.minecraft.client;

import net.minecraft.client.player.*;
import net.minecraft.world.phys.*;

public class Minecraft {
    public LocalPlayer f_91074_;
    public HitResult f_91077_;
}
