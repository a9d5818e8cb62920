// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.*;

public class Entity {
    public final List<Entity> passengers = new ArrayList<>();
    public int f_19797_;
    private final EntityType type;
    private final Level level;
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final RandomSource random = new RandomSource(0);
    private double x, y, z;
    private float yRot;
    private boolean onGround, removed;

    public Entity(EntityType type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() { }
    public void m_8119_() { m_6075_(); }
    public void m_6075_() { }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public EntityType m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public SynchedEntityData m_20088_() { return entityData; }
    public RandomSource getRandom() { return random; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public AABB m_20191_() { double half = m_20205_() / 2.0; return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half); }
    /**
     * Eye height is always 85% of the height here; Minecraft lets types override it, such as 1.62
     * for players.
     */
    public Vec3 m_146892_() { return new Vec3(x, y + m_20206_() * 0.85, z); }

    /**
     * Ignores pitch and partialTick here, giving a flat vector; Minecraft tilts it by the pitch.
     */
    public Vec3 m_20252_(float partialTick) { return new Vec3(-Math.sin(Math.toRadians(yRot)), 0, Math.cos(Math.toRadians(yRot))); }

    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public void m_20153_() { passengers.clear(); }
    /**
     * Adds to the level's drops list here; Minecraft spawns an item entity.
     */
    public void m_19983_(ItemStack stack) { level.drops.add(stack); }
    public void m_146870_() { removed = true; level.entities.remove(this); level.events.add("removed " + this); }
    public boolean m_213877_() { return removed; }

    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
        return key != null ? key.toString() : getClass().getSimpleName();
    }
}
