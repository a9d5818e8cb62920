// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.client.particle;

import net.minecraft.core.particles.*;

public record CustomCloudOption(float red, float green, float blue, int lifetime, float size, float gravity,
                                boolean first, boolean second) implements ParticleOptions {
    public String m_5942_() { return "custom_cloud"; }
}
