// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.function.*;
import net.minecraft.world.entity.*;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count, damage;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item m_41720_() { return item; }
    public int m_41773_() { return damage; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_150930_(Item other) { return item == other; }

    /**
     * Lacks Minecraft's checks for client side, creative players, Unbreaking and undamageable
     * items.
     */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if ((damage += amount) >= item.m_41462_()) {
            onBroken.accept(entity);
            count--;
            damage = 0;
        }
    }

    public String toString() { return count + " " + item; }
}
