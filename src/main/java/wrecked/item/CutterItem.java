/*
 * Handheld tool for scrapping vehicle wrecks. A use starts only when a wreck lies within 5 blocks
 * along the player's view, and m_5929_ re-checks that target, spawning sparks on one side and
 * playing sound on the other. Finishing the use destroys the wreck and drops its scrap. findWreck
 * supplies the target at each stage, so a player who looks away loses the wreck.
 */
package wrecked.item;

import com.atsuishio.superbwarfare.entity.vehicle.base.VehicleEntity;
import com.atsuishio.superbwarfare.init.ModParticleTypes;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

import wrecked.api.IVehicleWreck;
import wrecked.config.WreckConfig;

public class CutterItem extends Item {
    private static final double REACH = 5.0;

    public CutterItem(Properties properties) {
        super(properties.m_41503_(500));
    }

    /**
     * Casts a 5-block segment from the eyes along the view vector and searches a box swept along
     * that segment, grown by 1 on each axis; only VehicleEntity instances qualify, and callers
     * treat a null result as no target.
     */
    private EntityHitResult findWreck(Player player) {
        Vec3 eyePos = player.m_146892_();
        Vec3 viewVec = player.m_20252_(1.0F);
        Vec3 endPos = eyePos.m_82520_(viewVec.f_82479_ * REACH, viewVec.f_82480_ * REACH, viewVec.f_82481_ * REACH);
        AABB boundingBox = player.m_20191_().m_82369_(viewVec.m_82490_(REACH)).m_82377_(1, 1, 1);

        return ProjectileUtil.m_37287_(player, eyePos, endPos, boundingBox,
                e -> e instanceof VehicleEntity, REACH * REACH);
    }

    /**
     * Scaled by the config multiplier and truncated: 1.0 gives 200, 3.0 gives 66 and 0.5 gives
     * 400.
     */
    @Override
    public int m_8105_(@NotNull ItemStack stack) {
        return (int) (200 / WreckConfig.CUTTING_SPEED_MULTIPLIER.get());
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack stack) {
        return UseAnim.BRUSH;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        EntityHitResult hit = findWreck(player);

        // A use starts only when the ray finds a wreck; aiming at a live vehicle or at nothing
        // returns the other result without starting a use.
        if (hit != null && hit.m_82443_() instanceof IVehicleWreck wreck && wreck.wrecked$isWreck()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
        return InteractionResultHolder.m_19098_(itemstack);
    }

    @Override
    public void m_5929_(@NotNull Level level, @NotNull LivingEntity entity, @NotNull ItemStack stack, int count) {
        if (!(entity instanceof Player player)) return;

        EntityHitResult hit = findWreck(player);
        // The cast assumes every VehicleEntity also implements IVehicleWreck; when level.f_46443_
        // is set and the target is lost, player.m_5810_() is called.
        if (hit == null || !(hit.m_82443_() instanceof VehicleEntity vehicle) || !((IVehicleWreck) vehicle).wrecked$isWreck()) {
            if (level.f_46443_) player.m_5810_();
            return;
        }

        Vec3 hitPos = hit.m_82450_();

        if (level.f_46443_) {
            // Each of the 4 particles moves from the hit point toward the player's eyes at 0.15
            // per axis component, plus a random offset of up to 0.05 either way.
            Vec3 directionToPlayer = player.m_146892_().m_82546_(hitPos).m_82541_();
            int particleCount = 4;
            for (int i = 0; i < particleCount; i++) {
                double mx = directionToPlayer.f_82479_ * 0.15 + (level.f_46441_.m_188500_() - 0.5) * 0.1;
                double my = directionToPlayer.f_82480_ * 0.15 + (level.f_46441_.m_188500_() - 0.5) * 0.1;
                double mz = directionToPlayer.f_82481_ * 0.15 + (level.f_46441_.m_188500_() - 0.5) * 0.1;

                level.m_7106_(
                        ModParticleTypes.FIRE_STAR.get(),
                        hitPos.f_82479_, hitPos.f_82480_, hitPos.f_82481_,
                        mx, my, mz
                );
            }

        } else if (level.m_46467_() % 5 == 0) {
            // This side acts only on game times divisible by 5: it plays the sound at the vehicle
            // and passes 1 to stack.m_41622_.
            level.m_6263_(null, vehicle.m_20185_(), vehicle.m_20186_(), vehicle.m_20189_(),
                    SoundEvents.f_11998_, SoundSource.PLAYERS, 1.0f, 0.7f);

            stack.m_41622_(1, player, p -> p.m_21190_(player.m_7655_()));
        }
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entity) {
        // Finishing the use scraps the wreck only when level.f_46443_ is unset and a fresh ray
        // confirms the player still aims at a wreck; the stack is returned as it is.
        if (!level.f_46443_ && entity instanceof Player player) {
            EntityHitResult hit = findWreck(player);
            if (hit != null && hit.m_82443_() instanceof IVehicleWreck wreck && wreck.wrecked$isWreck()) {
                wreck.wrecked$destroyAndDropScrap();
                level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                        SoundEvents.f_11664_, SoundSource.PLAYERS, 1.0f, 1.2f);
            }
        }
        return stack;
    }

    @Override
    public boolean m_6832_(@NotNull ItemStack toRepair, @NotNull ItemStack repair) {
        return repair.m_150930_(Items.f_42484_);
    }
}
