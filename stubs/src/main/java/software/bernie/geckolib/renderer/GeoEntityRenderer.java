// GeckoLib 4 stand-in: rendering an entity draws its model, then each render layer in turn.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> implements GeoRenderer<T> {
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { this.model = model; }
    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) { renderLayers.add(renderLayer); return this; }
    public ResourceLocation getTextureLocation(T animatable) { return model.getTextureResource(animatable); }

    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        RenderType renderType = new RenderType("entity_cutout_no_cull", getTextureLocation(entity));
        // Layers get an empty BakedGeoModel here; GeckoLib passes the model baked from its geo
        // file.
        BakedGeoModel bakedModel = new BakedGeoModel();
        poseStack.log.add("render " + renderType);
        for (GeoRenderLayer<T> layer : renderLayers) {
            // The overlay is always 0 here; GeckoLib passes the entity's packed overlay.
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, bufferSource.m_6299_(renderType), partialTick, packedLight, 0);
        }
    }
}
