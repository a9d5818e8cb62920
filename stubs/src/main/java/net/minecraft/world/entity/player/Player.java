// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    public Player(Level level) { super(new EntityType(0.6F, 1.8F), level); }

    // The host's right click: the item is used unless interacting with the target consumed it.
    public InteractionResult rightClick(Entity target, InteractionHand hand) {
        InteractionResult result = target.m_6096_(this, hand);
        return result.m_19077_() ? result : m_21120_(hand).m_41720_().m_7203_(m_9236_(), this, hand).result();
    }
}
