// Minecraft stand-in: an entity type is its size here.
package net.minecraft.world.entity;

public class EntityType {
    final float width, height;

    public EntityType(float width, float height) { this.width = width; this.height = height; }
}
