// Vehicle mod stand-in.
package com.atsuishio.superbwarfare.data.vehicle.subdata;

import com.atsuishio.superbwarfare.tools.*;

public class DestroyInfo {
    public float explosionRadius, explosionDamage;
    public ParticleTool.ParticleType particleType = ParticleTool.ParticleType.SMALL;
    public boolean explodeBlocks, explodePassengers, crashPassengers;
}
