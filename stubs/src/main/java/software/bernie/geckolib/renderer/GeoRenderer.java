// Stand-in for GeckoLib 4: a model drawn again is recorded in the pose stack's log.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;

public interface GeoRenderer<T extends GeoAnimatable> {
    ResourceLocation getTextureLocation(T animatable);

    default void reRender(BakedGeoModel model, PoseStack pose, MultiBufferSource buffers, T animatable, RenderType type,
                          VertexConsumer buffer, float partialTick, int light, int overlay, float r, float g, float b, float a) {
        pose.log.add("reRender " + type + " colour " + r + " " + g + " " + b + " " + a);
    }
}
