// Stand-in host example session: loads the mod, wrecks the vehicle named by the argument, cuts it.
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
        var context = new FMLJavaModLoadingContext();
        Class.forName("wrecked.Wrecked").getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        context.getModEventBus().post(new RegisterEvent(ForgeRegistries.ITEMS));
        context.getModEventBus().post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_));
        context.getModEventBus().post(new RegisterGuiOverlaysEvent());

        var type = new EntityType(3, 2);
        ForgeRegistries.ENTITY_TYPES.register(ResourceLocation.parse(args[0]), type);
        var level = new ServerLevel();
        var vehicle = new VehicleEntity(type, level);
        vehicle.computed().destroyInfo.explosionRadius = 4;
        vehicle.computed().destroyInfo.explodePassengers = true;
        vehicle.m_6034_(0, 0, 3);
        var player = new LocalPlayer(level);
        level.m_7967_(vehicle);
        level.m_7967_(player);
        player.rightClick(vehicle, MAIN_HAND);
        vehicle.health = 0;
        level.tick();
        var tag = new CompoundTag();
        vehicle.m_7380_(tag);
        System.out.println("Destroyed " + args[0] + ": " + level.events + ", saved as wreck " + tag.m_128471_("Wrecked_IsWreck"));
        if (vehicle.m_213877_()) return;
        var pose = new PoseStack();
        new VehicleRenderer<>(new EntityRendererProvider.Context(), new GeoModel<>(ResourceLocation.parse("superbwarfare:textures/vehicle.png")))
                .m_7392_(vehicle, 0, 1, pose, renderType -> null, 0);
        System.out.println("Rendered: " + pose.log);

        var cutter = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse("wrecked:cutter")), 1);
        player.m_21008_(MAIN_HAND, cutter);
        player.rightClick(vehicle, MAIN_HAND);
        var minecraft = new Minecraft();
        minecraft.f_91074_ = player;
        minecraft.f_91077_ = new EntityHitResult(vehicle, vehicle.m_146892_());
        var hud = new GuiGraphics(854, 480);
        for (int tick = 1; !player.m_21211_().m_41619_(); tick++) {
            level.tick();
            if (tick == 100) new ForgeGui(minecraft).render(hud, 1);
        }
        System.out.println("HUD at tick 100: " + hud.m_280168_().log);
        System.out.println("Cut: drops " + level.drops + ", cutter damage " + cutter.m_41773_() + ", removed " + vehicle.m_213877_());
    }
}
