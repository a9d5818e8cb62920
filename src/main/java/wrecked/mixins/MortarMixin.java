/*
 * Gives the mortar its own destroy behaviour: a vehicle that is not already a wreck first gets a
 * zero-strength explosion at its position on the server level. The shared wreck handling in the
 * parent mixin then runs.
 */
package wrecked.mixins;

import com.atsuishio.superbwarfare.entity.vehicle.MortarEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(MortarEntity.class)
public abstract class MortarMixin extends VehicleWreckMixin {

    @Override
    @Overwrite(remap = false)
    public void destroy() {
        // Prevent double destruction
        if (!wrecked$isWreck()) {
            if (this.wrecked$self().m_9236_() instanceof ServerLevel serverLevel) {
                double x = this.wrecked$self().m_20185_();
                double y = this.wrecked$self().m_20186_();
                double z = this.wrecked$self().m_20189_();
                // Strength 0.0F with ExplosionInteraction.NONE gives the explosion effect without
                // any block interaction.
                serverLevel.m_254849_(null, x, y, z, 0.0F, Level.ExplosionInteraction.NONE);
            }

            // Hands off to the shared destroy, which checks the wreck flag again before it
            // explodes passengers and converts the vehicle.
            super.destroy();
        }
    }
}
