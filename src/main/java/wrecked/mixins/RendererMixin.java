/*
 * Injects into the construction of every vehicle renderer so that each one also draws the wreck
 * layer. No per-vehicle registration is needed.
 */
package wrecked.mixins;

import com.atsuishio.superbwarfare.client.renderer.entity.VehicleRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

import wrecked.client.VehicleWreckLayer;

@Mixin(value = VehicleRenderer.class, remap = false)
public abstract class RendererMixin {

    /**
     * Hooking RETURN adds the layer only after the constructor has finished building the renderer.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void wrecked$addLayer(EntityRendererProvider.Context context, GeoModel<?> model, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a renderer at compile
        // time; at runtime `this` is the VehicleRenderer.
        var instance = (GeoEntityRenderer) (Object) this;
        instance.addRenderLayer(new VehicleWreckLayer(instance));
    }
}
