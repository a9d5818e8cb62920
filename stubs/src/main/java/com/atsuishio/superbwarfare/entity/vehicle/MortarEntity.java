// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.entity.vehicle;

import com.atsuishio.superbwarfare.entity.vehicle.base.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class MortarEntity extends VehicleEntity {
    public MortarEntity(EntityType type, Level level) { super(type, level); }
    public void destroy() { m_146870_(); }
}
