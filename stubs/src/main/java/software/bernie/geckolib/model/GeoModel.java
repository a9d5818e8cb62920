// GeckoLib 4 stand-in: a model with its texture.
package software.bernie.geckolib.model;

import net.minecraft.resources.*;
import software.bernie.geckolib.core.animatable.*;

public class GeoModel<T extends GeoAnimatable> {
    private final ResourceLocation texture;

    public GeoModel(ResourceLocation texture) { this.texture = texture; }
    /**
     * GeckoLib's GeoModel is abstract; here every animatable gets the texture passed to the
     * constructor.
     */
    public ResourceLocation getTextureResource(T animatable) { return texture; }
}
