// Minecraft stand-in.
package net.minecraft.world.entity.projectile;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

public class ProjectileUtil {
    /**
     * Ignores box and scans every entity of the level; Minecraft checks only those inside it.
     */
    public static EntityHitResult m_37287_(Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter, double maxDistanceSqr) {
        EntityHitResult nearest = null;
        for (Entity entity : shooter.m_9236_().entities) {
            Optional<Vec3> hit = entity.m_20191_().m_82371_(from, to);
            double distanceSqr = hit.isPresent() ? from.m_82557_(hit.get()) : Double.MAX_VALUE;
            if (filter.test(entity) && distanceSqr < maxDistanceSqr) {
                maxDistanceSqr = distanceSqr;
                nearest = new EntityHitResult(entity, hit.get());
            }
        }
        return nearest;
    }
}
