// GeckoLib 4 stand-in: a model drawn again is recorded in the pose stack's log.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animatable.*;

public interface GeoRenderer<T extends GeoAnimatable> {
    ResourceLocation getTextureLocation(T animatable);

    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable,
                          RenderType renderType, VertexConsumer buffer, float partialTick, int packedLight,
                          int packedOverlay, float red, float green, float blue, float alpha) {
        // Unlike GeckoLib, whose reRender draws the model again, this stub only logs a line.
        poseStack.log.add("reRender " + renderType + " colour " + red + " " + green + " " + blue + " " + alpha);
    }
}
