// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.data.vehicle.subdata;

public enum VehicleType {
    LAND, HELICOPTER, AIRPLANE
}
