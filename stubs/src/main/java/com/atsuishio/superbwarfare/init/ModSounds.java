// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.init;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraftforge.registries.*;

public class ModSounds {
    public static final RegistryObject<SoundEvent> NO_HEALTH = sound("no_health"), LOW_HEALTH = sound("low_health");

    private static RegistryObject<SoundEvent> sound(String name) {
        return new RegistryObject<>(new ResourceLocation("superbwarfare", name), new SoundEvent("superbwarfare:" + name));
    }
}
