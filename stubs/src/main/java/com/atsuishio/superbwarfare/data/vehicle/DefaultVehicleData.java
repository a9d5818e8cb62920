// Vehicle mod stand-in: what a vehicle is, set by whoever makes it.
package com.atsuishio.superbwarfare.data.vehicle;

import com.atsuishio.superbwarfare.data.vehicle.subdata.*;

public class DefaultVehicleData {
    public DestroyInfo destroyInfo = new DestroyInfo();
    public VehicleType type = VehicleType.LAND;
    public boolean hasLowHealthWarning = true, amphibious = true;
}
