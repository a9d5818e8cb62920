/*
 * Geckolib render layer that draws a wrecked vehicle a second time over its normal model, as a
 * dark translucent copy whose opacity rises with the wreck's age.
 */
package wrecked.client;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

import wrecked.api.IVehicleWreck;

public class VehicleWreckLayer extends GeoRenderLayer {

    public VehicleWreckLayer(GeoRenderer entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, GeoAnimatable animatable,
                       BakedGeoModel bakedModel, RenderType renderType,
                       MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        // Animatables that are not vehicles, and vehicles that are not wrecks, pass through
        // untouched, so the layer can sit on any vehicle renderer.
        if (animatable instanceof VehicleEntity vehicle && vehicle instanceof IVehicleWreck wreck
                && wreck.wrecked$isWreck()) {
            // Age is scaled by 2/60 and capped at 1: age 15 gives 0.5 and an alpha of 0.625, while
            // age 30 or more reaches the 0.95 ceiling.
            float fadeProgress = Math.min(1.0f, wreck.wrecked$getWreckAge() * 2 / 60.0f);
            float targetAlpha = 0.30f + (0.65f * fadeProgress); // От 0.3 до 0.95

            // Берем текстуру рендерера
            ResourceLocation texture = getRenderer().getTextureLocation(animatable);

            RenderType darkWreckType = RenderType.m_110473_(texture);

            // The same texture is redrawn through a new buffer for darkWreckType with RGB 0.15,
            // 0.10, 0.10, so a nearly black copy covers the base pass.
            getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, darkWreckType,
                    bufferSource.m_6299_(darkWreckType),
                    partialTick, packedLight, packedOverlay,
                    0.15f, 0.10f, 0.10f, targetAlpha);
        }
    }
}
