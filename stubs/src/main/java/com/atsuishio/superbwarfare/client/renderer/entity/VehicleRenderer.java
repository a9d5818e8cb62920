// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.client.renderer.entity;

import com.atsuishio.superbwarfare.entity.vehicle.base.*;
import net.minecraft.client.renderer.entity.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.*;

public class VehicleRenderer<T extends VehicleEntity> extends GeoEntityRenderer<T> {
    public VehicleRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { super(context, model); }
}
