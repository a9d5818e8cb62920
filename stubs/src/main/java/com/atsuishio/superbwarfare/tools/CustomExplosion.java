// Vehicle mod stand-in: an explosion is recorded in its level's events with its settings.
package com.atsuishio.superbwarfare.tools;

import net.minecraft.world.entity.*;

public class CustomExplosion {
    public static class Builder {
        private final Entity source;
        private float radius, damage;
        private ParticleTool.ParticleType particleType;
        private boolean keepBlock;

        public Builder(Entity source) { this.source = source; }
        public Builder radius(float radius) { this.radius = radius; return this; }
        public Builder damage(float damage) { this.damage = damage; return this; }
        public Builder withParticleType(ParticleTool.ParticleType particleType) { this.particleType = particleType; return this; }
        public Builder keepBlock() { keepBlock = true; return this; }

        public void explode() {
            source.m_9236_().events.add("custom explosion radius " + radius + " damage " + damage + " " + particleType + (keepBlock ? " keepBlock" : ""));
        }
    }
}
