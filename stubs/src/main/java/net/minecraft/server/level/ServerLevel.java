// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Only records an event here; Minecraft runs the explosion.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, Level.ExplosionInteraction interaction) {
        events.add("explosion power " + power + " " + interaction + " at " + x + " " + y + " " + z);
    }
}
