// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.init;

import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class ModParticleTypes {
    /**
     * Filled from the start, unlike Forge's RegistryObject, which is empty until registration.
     */
    public static final RegistryObject<ParticleOptions> FIRE_STAR = new RegistryObject<>(new ResourceLocation("superbwarfare", "fire_star"), () -> "fire_star");
}
