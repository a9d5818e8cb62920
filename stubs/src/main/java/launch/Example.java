// The stand-in host's example session (not the real game): loads the mod as Forge does, then
// spawns the vehicle named by the argument in front of a player, destroys it, has the player cut
// the wreck with the registered cutter, and prints what happened.
package launch;

import com.atsuishio.superbwarfare.client.renderer.entity.*;
import com.atsuishio.superbwarfare.entity.vehicle.base.*;
import com.mojang.blaze3d.vertex.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

import software.bernie.geckolib.model.*;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

public class Example {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        Class.forName("wrecked.Wrecked").getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        BuildCreativeModeTabContentsEvent tools = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        context.getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
        context.getModEventBus().post(tools);
        context.getModEventBus().post(new RegisterGuiOverlaysEvent());
        System.out.println("Loaded: tools tab " + tools.entries + ", HUD overlays " + ForgeGui.OVERLAYS.keySet());

        EntityType type = new EntityType(3, 2);
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.parse(args[0]), type);
        ServerLevel level = new ServerLevel();
        VehicleEntity vehicle = new VehicleEntity(type, level);
        vehicle.computed().destroyInfo.explosionRadius = 4;
        vehicle.computed().destroyInfo.explosionDamage = 50;
        vehicle.computed().destroyInfo.explodePassengers = true;
        vehicle.m_6034_(0, 0, 3);
        LocalPlayer player = new LocalPlayer(level);
        level.m_7967_(vehicle);
        level.m_7967_(player);
        player.rightClick(vehicle, MAIN_HAND);
        vehicle.health = 0;
        level.tick();
        System.out.println("Destroyed " + args[0] + ": " + level.events);
        if (vehicle.m_213877_()) return;
        CompoundTag tag = new CompoundTag();
        vehicle.m_7380_(tag);
        PoseStack poseStack = new PoseStack();
        new VehicleRenderer<>(new EntityRendererProvider.Context(), new GeoModel<>(ResourceLocation.parse("superbwarfare:textures/entity/vehicle.png")))
                .m_7392_(vehicle, 0, 1, poseStack, renderType -> null, 0);
        System.out.println("Saved as " + tag + ", passengers left " + vehicle.passengers + ", rendered " + poseStack.log);

        level.events.clear();
        ItemStack cutter = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("wrecked:cutter")), 1);
        player.m_21008_(MAIN_HAND, cutter);
        System.out.println("Right click with the cutter: " + player.rightClick(vehicle, MAIN_HAND) + ", cutting for " + player.m_21212_() + " ticks");
        Minecraft minecraft = new Minecraft();
        minecraft.f_91074_ = player;
        minecraft.f_91077_ = new EntityHitResult(vehicle, vehicle.m_146892_());
        while (!player.m_21211_().m_41619_()) {
            level.tick();
            if (player.m_21212_() == 100) {
                GuiGraphics hud = new GuiGraphics(854, 480);
                new ForgeGui(minecraft).render(hud, 1);
                System.out.println("HUD half way: " + hud.m_280168_().log);
            }
        }
        System.out.println("Cut: drops " + level.drops + ", cutter damage " + cutter.m_41773_() + ", " + level.events.get(level.events.size() - 2));
    }
}
