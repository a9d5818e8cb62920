// Vehicle mod stand-in: destroyed when its health is gone.
package com.atsuishio.superbwarfare.entity.vehicle.base;

import com.atsuishio.superbwarfare.data.vehicle.*;
import com.atsuishio.superbwarfare.data.vehicle.subdata.*;
import com.atsuishio.superbwarfare.tools.*;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import software.bernie.geckolib.core.animatable.*;

public class VehicleEntity extends Entity implements GeoAnimatable {
    public static final EntityDataAccessor<Float> POWER = SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135029_);
    public float health = 100;
    private final Data data = new Data(new DefaultVehicleData());
    private boolean crash;

    public VehicleEntity(EntityType type, Level level) { super(type, level); }
    public DefaultVehicleData computed() { return data.compute(); }
    public Data data() { return data; }
    public VehicleType getVehicleType() { return computed().type; }
    public float getHealth() { return health; }
    public float getMaxHealth() { return 100; }
    public float getPower() { return m_20088_().m_135370_(POWER); }
    public void setCrash(boolean crash) { this.crash = crash; }
    public boolean isAmphibious() { return computed().amphibious; }
    protected void explodePassengers() { m_9236_().events.add("passengers exploded " + passengers); }
    protected void crashPassengers() { m_9236_().events.add("passengers crashed " + passengers); }
    public CustomExplosion.Builder createCustomExplosion() { return new CustomExplosion.Builder(this); }
    public void destroy() { m_146870_(); }
    public void lowHealthWarning() { }

    public void addRandomParticle(ParticleOptions particle, Vec3 pos, float spread, Level level, float speed, int count) {
        level.events.add("particle " + particle.m_5942_() + " x" + count);
    }

    public void playLowHealthParticle() { m_9236_().events.add("particle low_health"); }
    protected void m_8097_() { m_20088_().m_135372_(POWER, 0.0F); }
    public void m_6075_() { if (health <= 0) destroy(); lowHealthWarning(); }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        passengers.add(player);
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    /**
     * Saving and loading keep nothing of the vehicle itself in this stub, unlike the mod's
     * vehicle, which stores its health in the tag.
     */
    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
    public record Data(DefaultVehicleData compute) { }
}
