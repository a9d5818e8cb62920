// Minecraft stand-in: a tab is known by its key.
package net.minecraft.world.item;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceLocation f_256869_ = ResourceLocation.parse("minecraft:tools_and_utilities");
}
