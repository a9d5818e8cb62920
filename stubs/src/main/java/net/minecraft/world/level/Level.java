// Minecraft stand-in: ticks its entities and records what happens in events.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Level {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource(0);
    public final List<Entity> entities = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private long gameTime;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            entity.f_19797_++;
            entity.m_8119_();
        }
    }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }
    /**
     * Only adds to the list here, with no join event, unlike Minecraft.
     */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    /**
     * Records only the particle name, ignoring position and speed; Minecraft spawns the particle
     * on the client.
     */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        events.add("particle " + particle.m_5942_());
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { events.add("sound " + sound); }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        events.add("sound " + sound);
    }

    public enum ExplosionInteraction {
        NONE
    }
}
