// Minecraft stand-in: hands and the use of a held item.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand;
    private int useItemRemaining;

    public LivingEntity(EntityType type, Level level) { super(type, level); }

    // An item in use ticks, and finishes on the server when its count runs out.
    public void m_8119_() {
        super.m_8119_();
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
            if (--useItemRemaining == 0 && !m_9236_().f_46443_) {
                m_21008_(usedHand, useItem.m_41720_().m_5922_(useItem, m_9236_(), this));
                m_5810_();
            }
        }
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /**
     * No empty-hand or already-using check here, unlike Minecraft, which ignores the call in those
     * cases.
     */
    public void m_6672_(InteractionHand hand) { useItem = m_21120_(hand); usedHand = hand; useItemRemaining = useItem.m_41720_().m_8105_(useItem); }
    public void m_5810_() { useItem = ItemStack.f_41583_; useItemRemaining = 0; }
    public ItemStack m_21211_() { return useItem; }
    public int m_21212_() { return useItemRemaining; }
    public InteractionHand m_7655_() { return usedHand; }
    /**
     * Only records an event here; Minecraft broadcasts an entity event for the break effect.
     */
    public void m_21190_(InteractionHand hand) { m_9236_().events.add("item broke in " + hand); }
}
