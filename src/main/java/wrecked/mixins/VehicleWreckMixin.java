/*
 * Makes a destroyed vehicle stay in the world as a wreck instead of vanishing. destroy() damages
 * passengers and fires the configured explosion, then on the server either discards blacklisted
 * types or sets a synced wreck flag and resets the wreck age. Airborne helicopters and airplanes
 * are also marked as crashing, so the tick hook explodes and removes them once they touch ground.
 * Each server tick ages a wreck, auto-removes old ones and forces power to zero, while the
 * interaction, amphibious and low-health hooks change behaviour for wrecks. The flag and age are
 * synced entity data and are written to and read from NBT.
 */
package wrecked.mixins;

import com.atsuishio.superbwarfare.client.particle.CustomCloudOption;
import com.atsuishio.superbwarfare.data.vehicle.DefaultVehicleData;
import com.atsuishio.superbwarfare.data.vehicle.subdata.DestroyInfo;
import com.atsuishio.superbwarfare.data.vehicle.subdata.VehicleType;
import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModSounds;
import com.atsuishio.superbwarfare.tools.CustomExplosion;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wrecked.api.IVehicleWreck;
import wrecked.config.WreckConfig;
import wrecked.item.CutterItem;

@Mixin(VehicleEntity.class)
public abstract class VehicleWreckMixin implements IVehicleWreck {

    /**
     * Read in destroy() to choose between crashing and exploding the passengers.
     */
    @Shadow(remap = false) private boolean crash;

    @Shadow(remap = false)
    public abstract DefaultVehicleData computed();

    @Shadow(remap = false)
    protected abstract void explodePassengers();

    @Shadow(remap = false)
    protected abstract void crashPassengers();

    @Shadow(remap = false)
    public abstract CustomExplosion.Builder createCustomExplosion();

    /**
     * Every entity call in this mixin goes through this cast, because the mixin class is not a
     * VehicleEntity at compile time.
     */
    @Unique
    protected VehicleEntity wrecked$self() {
        return (VehicleEntity) (Object) this;
    }

    /**
     * Server-side memory only: set by destroy() for airborne aircraft and cleared by the tick hook
     * on landing. It is neither synced nor written to NBT.
     */
    @Unique
    private boolean wrecked$isCrashing = false;

    /**
     * Both accessors are registered against VehicleEntity, and their defaults are defined in
     * defineSynchedData; that must happen before any get or set.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> WRECKED$IS_WRECK_SYNC =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135035_);

    @Unique
    private static final EntityDataAccessor<Integer> WRECKED$WRECK_AGE_SYNC =
            SynchedEntityData.m_135353_(VehicleEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Shared by destroy() and the landing step in onTick, so an aircraft that crashes runs this
     * once when destroyed and again on touchdown. A radius of 0 or less skips the explosion
     * entirely. keepBlock() is applied only when the destroy info forbids block damage.
     */
    @Unique
    private void wrecked$executeExplosion(DestroyInfo info) {
        float radius = info.explosionRadius;
        if (radius > 0) {
            var explosion = createCustomExplosion()
                    .radius(radius)
                    .damage(info.explosionDamage)
                    .withParticleType(info.particleType);

            if (!info.explodeBlocks) {
                explosion.keepBlock();
            }

            explosion.explode();
        }
    }

    /**
     * Strictly greater than the lifetime. With a lifetime of 6000, age 6001 already qualifies, but
     * onTick only checks on multiples of 20, so removal happens at age 6020.
     */
    @Override
    public boolean wrecked$shouldAutoRemove() {
        return this.wrecked$getWreckAge() > WreckConfig.WRECK_LIFETIME_TICKS.get();
    }

    @Override
    public boolean wrecked$isWreck() {
        return this.wrecked$self().m_20088_().m_135370_(WRECKED$IS_WRECK_SYNC);
    }

    @Override
    public int wrecked$getWreckAge() {
        return this.wrecked$self().m_20088_().m_135370_(WRECKED$WRECK_AGE_SYNC);
    }

    /**
     * Resets the age to 0 so that the lifetime, the 150-tick smoke window and auto-removal all
     * count from the moment of wrecking.
     */
    @Override
    public void wrecked$convertToWreck() {
        this.wrecked$self().m_20088_().m_135381_(WRECKED$IS_WRECK_SYNC, true);
        this.wrecked$self().m_20088_().m_135381_(WRECKED$WRECK_AGE_SYNC, 0);

        this.wrecked$self().m_20153_();
    }

    /**
     * Clears only the flag and the age; health and every other vehicle state are left as they are.
     */
    @Override
    public void wrecked$restoreFromWreck() {
        this.wrecked$self().m_20088_().m_135381_(WRECKED$IS_WRECK_SYNC, false);
        this.wrecked$self().m_20088_().m_135381_(WRECKED$WRECK_AGE_SYNC, 0);
    }

    @Override
    public List<ItemStack> wrecked$getScrapItems() {
        List<ItemStack> items = new ArrayList<>();
        // Width × height × width approximates the vehicle as a box with a square base.
        float vehicleVolume = this.wrecked$self().m_20205_() * this.wrecked$self().m_20206_() * this.wrecked$self().m_20205_();
        // Truncates toward zero with a floor of 1. For example, width 2 and height 1.5 give volume
        // 6; at 0.5 scrap per volume that is 3 items.
        int scrapAmount = Math.max(1, (int) (vehicleVolume * WreckConfig.SCRAP_PER_VOLUME.get()));

        items.add(new ItemStack(Items.f_42749_, scrapAmount));
        // A 30% roll adds a second stack of scrapAmount / 9 items, which is a count of 0 when
        // scrapAmount is below 9.
        if (this.wrecked$self().getRandom().m_188501_() < 0.3f) items.add(new ItemStack(Items.f_42416_, scrapAmount / 9));

        return items;
    }

    /**
     * Runs only when the level is not client-side: it drops every scrap stack at the vehicle and
     * then discards the entity.
     */
    @Override
    public void wrecked$destroyAndDropScrap() {
        if (!this.wrecked$self().m_9236_().f_46443_) {
            for (ItemStack stack : this.wrecked$getScrapItems()) {
                this.wrecked$self().m_19983_(stack);
            }
            this.wrecked$self().m_146870_();
        }
    }

    @Overwrite(remap = false)
    public void destroy() {
        // The wreck flag guard stops a wreck that takes further lethal damage from being destroyed
        // and exploding again.
        if (!wrecked$isWreck()) {
            DestroyInfo destroyInfo = this.computed().destroyInfo;
            boolean isServer = !this.wrecked$self().m_9236_().f_46443_;
            if (isServer) {
                VehicleType vehicleType = this.wrecked$self().getVehicleType();
                // Only aircraft that are off the ground at the moment of destruction are deferred
                // to the landing explosion in onTick.
                if (vehicleType == VehicleType.HELICOPTER || vehicleType == VehicleType.AIRPLANE) {
                    if (!this.wrecked$self().m_20096_()) {
                        this.wrecked$isCrashing = true;
                    }
                }
            }

            // Passengers are hit only when explodePassengers is set. They are crashed instead of
            // exploded only when the vehicle is flagged crash and crashPassengers is allowed.
            if (destroyInfo.explodePassengers) {
                if (this.crash && destroyInfo.crashPassengers) crashPassengers();
                else explodePassengers();
            }

            // Unlike the conversion below, this step runs on both client and server.
            wrecked$executeExplosion(destroyInfo);

            if (isServer) {
                // requireNonNull throws if the entity type has no registry key. The key string is
                // what the blacklist is matched against.
                String entityId = Objects.requireNonNull(ForgeRegistries.ENTITY_TYPES.getKey(this.wrecked$self().m_6095_())).toString();
                if (WreckConfig.isBlacklisted(entityId)) {
                    // Blacklisted types are removed outright and leave no wreck.
                    this.wrecked$self().m_146870_();
                } else {
                    this.wrecked$convertToWreck();
                }
            }
        }
    }

    @Overwrite(remap = false)
    public void lowHealthWarning() {
        // Live vehicles always pass, because their age stays 0. Wrecks show effects only when
        // smoke particles are enabled, and only during their first 150 ticks of age.
        if ((!this.wrecked$isWreck() || WreckConfig.SPAWN_SMOKE_PARTICLES.get()) && this.wrecked$getWreckAge() <= 150) {
            if (this.wrecked$self().data().compute().hasLowHealthWarning) {
                if (this.wrecked$self().getHealth() <= 0.4 * this.wrecked$self().getMaxHealth()) {
                    this.wrecked$self().addRandomParticle(ParticleTypes.f_123755_, new Vec3(this.wrecked$self().m_20185_(), this.wrecked$self().m_20186_() + 0.7F * this.wrecked$self().m_20206_(), this.wrecked$self().m_20189_()), 0.35F * this.wrecked$self().m_20205_(), this.wrecked$self().m_9236_(), 0.01F, 1);
                }

                // The thresholds stack: at 12% health both this branch and the 15% branch run, so
                // playLowHealthParticle fires twice per call.
                if (this.wrecked$self().getHealth() <= 0.25 * this.wrecked$self().getMaxHealth()) {
                    this.wrecked$self().playLowHealthParticle();
                }

                if (this.wrecked$self().getHealth() <= 0.15 * this.wrecked$self().getMaxHealth()) {
                    this.wrecked$self().playLowHealthParticle();
                }

                if (this.wrecked$self().getHealth() <= 0.1 * this.wrecked$self().getMaxHealth()) {
                    // The extra smoke and cloud particles at or below 10% health are spawned only
                    // on the client.
                    if (this.wrecked$self().m_9236_().f_46443_) {
                        // Maps the random float into [-1, 1), which varies the lifetime and size
                        // of the clouds below.
                        float random = 2.0F * (this.wrecked$self().getRandom().m_188501_() - 0.5F);
                        this.wrecked$self().addRandomParticle(ParticleTypes.f_123755_, new Vec3(this.wrecked$self().m_20185_(), this.wrecked$self().m_20186_() + 0.7F * this.wrecked$self().m_20206_(), this.wrecked$self().m_20189_()), 0.35F * this.wrecked$self().m_20205_(), this.wrecked$self().m_9236_(), 0.01F, 2);
                        this.wrecked$self().addRandomParticle(ParticleTypes.f_123744_, new Vec3(this.wrecked$self().m_20185_(), this.wrecked$self().m_20186_() + 0.7F * this.wrecked$self().m_20206_(), this.wrecked$self().m_20189_()), 0.35F * this.wrecked$self().m_20205_(), this.wrecked$self().m_9236_(), 0.01F, 2);

                        // This loop body runs exactly once.
                        for (int clouds = 0; clouds < 1; ++clouds) {
                            this.wrecked$self().addRandomParticle(new CustomCloudOption(1.0F, 0.1F, 0.0F, (int) (240.0F + 40.0F * random), 2.5F + 0.5F * random, -0.07F, true, true), new Vec3(this.wrecked$self().m_20185_(), this.wrecked$self().m_20186_() + 0.85F * this.wrecked$self().m_20206_(), this.wrecked$self().m_20189_()), 0.35F * this.wrecked$self().m_20205_(), this.wrecked$self().m_9236_(), 0.01F, 1);
                            this.wrecked$self().addRandomParticle(new CustomCloudOption(1.0F, 0.35F, 0.0F, (int) (80.0F + 40.0F * random), 1.5F + 0.5F * random, -0.07F, false, true), new Vec3(this.wrecked$self().m_20185_(), this.wrecked$self().m_20186_() + 0.85F * this.wrecked$self().m_20206_(), this.wrecked$self().m_20189_()), 0.3F * this.wrecked$self().m_20205_(), this.wrecked$self().m_9236_(), 0.01F, 1);
                        }
                    }

                    // Plays a sound whenever f_19797_ is a multiple of 15 while health is at or
                    // below 10%, for wrecks as well as live vehicles.
                    if (this.wrecked$self().f_19797_ % 15 == 0) {
                        this.wrecked$self().m_9236_().m_5594_(null, this.wrecked$self().m_20183_(), SoundEvents.f_11907_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }

                // Wrecks get no alarm. At exactly 10% health the first condition fails because it
                // uses <, so the LOW_HEALTH branch plays instead.
                if (!this.wrecked$isWreck()) {
                    if (this.wrecked$self().getHealth() < 0.1F * this.wrecked$self().getMaxHealth() && this.wrecked$self().f_19797_ % 13 == 0) {
                        this.wrecked$self().m_9236_().m_5594_(null, this.wrecked$self().m_20183_(), ModSounds.NO_HEALTH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    } else if (this.wrecked$self().getHealth() >= 0.1F * this.wrecked$self().getMaxHealth() && this.wrecked$self().getHealth() < 0.4F * this.wrecked$self().getMaxHealth() && this.wrecked$self().f_19797_ % 10 == 0) {
                        this.wrecked$self().m_9236_().m_5594_(null, this.wrecked$self().m_20183_(), ModSounds.LOW_HEALTH.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                    }
                }
            }
        }
    }

    /**
     * Appended to the hooked method, so both values exist with defaults false and 0 before any
     * save data is loaded or any read happens.
     */
    @Inject(method = "m_8097_", at = @At("TAIL"), remap = false)
    private void defineSynchedData(CallbackInfo ci) {
        this.wrecked$self().m_20088_().m_135372_(WRECKED$IS_WRECK_SYNC, false);
        this.wrecked$self().m_20088_().m_135372_(WRECKED$WRECK_AGE_SYNC, 0);
    }

    /**
     * A wreck never reports itself as amphibious. The original method is skipped with a false
     * result.
     */
    @Inject(method = "isAmphibious", at = @At("HEAD"), remap = false, cancellable = true)
    public void wreckDrowning(CallbackInfoReturnable<Boolean> cir) {
        if (this.wrecked$isWreck()) {
            cir.setReturnValue(false);
            cir.cancel();
        }
    }

    @Inject(method = "m_6075_", at = @At("HEAD"), cancellable = true, remap = false)
    private void onTick(CallbackInfo ci) {
        // Aging, crash landing and auto-removal happen only for wrecks, and only where m_5776_
        // returns false.
        if (this.wrecked$isWreck() && !this.wrecked$self().m_9236_().m_5776_()) {
            boolean onGround = this.wrecked$self().m_20096_();
            int newAge = this.wrecked$getWreckAge() + 1;
            // The age goes up by 1 per tick and is synced, so the client sees it for the smoke
            // window.
            this.wrecked$self().m_20088_().m_135381_(WRECKED$WRECK_AGE_SYNC, newAge);

            // A crashing aircraft that touches ground explodes again, is discarded, and skips the
            // rest of the tick.
            if (this.wrecked$isCrashing && onGround) {
                this.wrecked$isCrashing = false;
                DestroyInfo destroyInfo = this.computed().destroyInfo;

                wrecked$executeExplosion(destroyInfo);

                this.wrecked$self().m_146870_();
                ci.cancel();
                return;
            }

            // Checked only every 20 ticks, and only when auto-removal is enabled in the config.
            if (newAge % 20 == 0 && this.wrecked$shouldAutoRemove() && WreckConfig.AUTO_REMOVE_OLD_WRECKS.get()) {
                this.wrecked$self().m_146870_();
                ci.cancel();
                return;
            }

            // Otherwise the tick continues normally, but power is held at 0 so the wreck cannot
            // drive.
            if (this.wrecked$self().getPower() != 0.0f) {
                this.wrecked$self().m_20088_().m_135381_(VehicleEntity.POWER, 0.0f);
            }

        }
    }

    @Inject(method = "m_6096_", at = @At("HEAD"), cancellable = true, remap = false)
    private void onInteract(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> cir) {
        // For a wreck, the vehicle's own interaction is skipped and the call ends with FAIL.
        if (this.wrecked$isWreck()) {
            ItemStack stack = player.m_21120_(hand);

            if (stack.m_41720_() instanceof CutterItem) {
                cir.setReturnValue(InteractionResult.m_19078_(player.m_9236_().f_46443_));
            }

            cir.setReturnValue(InteractionResult.FAIL);
            cir.cancel();
        }
    }

    /**
     * Appends both values after the vehicle's own data has been written.
     */
    @Inject(method = "m_7380_", at = @At("RETURN"), remap = false)
    private void saveWreckData(CompoundTag compound, CallbackInfo ci) {
        compound.m_128379_("Wrecked_IsWreck", this.wrecked$isWreck());
        compound.m_128405_("Wrecked_WreckAge", this.wrecked$getWreckAge());
    }

    @Inject(method = "m_7378_", at = @At("RETURN"), remap = false)
    private void loadWreckData(CompoundTag compound, CallbackInfo ci) {
        // Saves without the flag key keep the defaults. The age has no presence check of its own
        // and reads as 0 if it is missing.
        if (compound.m_128441_("Wrecked_IsWreck")) {
            this.wrecked$self().m_20088_().m_135381_(WRECKED$IS_WRECK_SYNC, compound.m_128471_("Wrecked_IsWreck"));
            this.wrecked$self().m_20088_().m_135381_(WRECKED$WRECK_AGE_SYNC, compound.m_128451_("Wrecked_WreckAge"));
        }
    }
}
