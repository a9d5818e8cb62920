/*
 * Builds the mod's common Forge config spec in a static initializer: every value is defined under
 * a General section before SPEC is built from the same builder. The cutter reads the speed
 * multiplier, and blacklist lookups go through isBlacklisted.
 */
package wrecked.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class WreckConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue AUTO_REMOVE_OLD_WRECKS;
    public static final ForgeConfigSpec.IntValue WRECK_LIFETIME_TICKS;
    public static final ForgeConfigSpec.IntValue SCRAP_PER_VOLUME;
    public static final ForgeConfigSpec.DoubleValue CUTTING_SPEED_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue SPAWN_SMOKE_PARTICLES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WRECK_BLACKLIST;

    static {
        BUILDER.push("General");

        AUTO_REMOVE_OLD_WRECKS = BUILDER
                .comment("Should wrecks be removed after some time?")
                .define("autoRemoveOldWrecks", true);

        // The default of 72000 ticks is one hour at 20 ticks a second; the allowed range runs from
        // one minute to four hours.
        WRECK_LIFETIME_TICKS = BUILDER
                .comment("After this amount of time wreck will be removed if autoRemoveOldWrecks is enabled (20 ticks = 1 second)")
                .defineInRange("wreckLifetimeTicks", 72000, 1200, 288000);

        SCRAP_PER_VOLUME = BUILDER
                .comment("How much iron from a vehicle")
                .defineInRange("scrapPerVolume", 8, 1, 32);

        // The cutter divides 200 by this value, so the 0.1 to 10.0 range gives use durations from
        // 2000 down to 20.
        CUTTING_SPEED_MULTIPLIER = BUILDER
                .comment("Cutting speed multiplier")
                .defineInRange("cuttingSpeedMultiplier", 1.0, 0.1, 10.0);

        SPAWN_SMOKE_PARTICLES = BUILDER
                .comment("Should smoke appear on destroyed vehicle?")
                .define("spawnSmokeParticles", true);

        WRECK_BLACKLIST = BUILDER
                .comment("List of vehicle IDs that should NOT leave wrecks. Example: ['superbwarfare:drone', 'superbwarfare:missile']")
                .defineList("wreckBlacklist",
                        List.of("superbwarfare:drone"),
                        s -> s instanceof String);

        SPEC = BUILDER.build();
    }

    /**
     * Exact, case-sensitive match against the configured list, so an ID must include its
     * namespace, as in 'superbwarfare:drone'.
     */
    public static boolean isBlacklisted(String entityId) {
        return WRECK_BLACKLIST.get().contains(entityId);
    }
}
