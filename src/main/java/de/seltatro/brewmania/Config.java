/*
 * Defines the mod's tunable values, mostly durations in ticks, each with a default and an allowed
 * range. All values are built into SPEC, which BrewMania registers as the COMMON config.
 */
package de.seltatro.brewmania;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    /**
     * All values share this builder. Static fields run top to bottom, so every define call must
     * come before SPEC is built at the end.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.IntValue MILL_TIME = BUILDER
            .comment("Mill processing time in ticks (20 ticks = 1 second)")
            .defineInRange("brewing.millTime", 60, 1, 72000);

    public static final ModConfigSpec.IntValue MASH_TUN_TIME = BUILDER
            .comment("Mash tun processing time in ticks")
            .defineInRange("brewing.mashTunTime", 100, 1, 72000);

    public static final ModConfigSpec.IntValue BREW_KETTLE_TIME = BUILDER
            .comment("Brew kettle processing time in ticks")
            .defineInRange("brewing.brewKettleTime", 200, 1, 72000);

    /**
     * Fermentation and aging allow up to 144000 ticks, twice the 72000 limit of the other
     * stations. The default of 2400 ticks is 120 seconds.
     */
    public static final ModConfigSpec.IntValue FERMENTATION_TIME = BUILDER
            .comment("Fermentation time in ticks (default: 2 minutes)")
            .defineInRange("brewing.fermentationTime", 2400, 1, 144000);

    public static final ModConfigSpec.IntValue AGING_TIME = BUILDER
            .comment("Aging time in ticks (default: 4 minutes)")
            .defineInRange("brewing.agingTime", 4800, 1, 144000);

    public static final ModConfigSpec.IntValue BOTTLING_TIME = BUILDER
            .comment("Bottling time in ticks")
            .defineInRange("brewing.bottlingTime", 40, 1, 72000);

    public static final ModConfigSpec.IntValue DISTILLATION_TIME = BUILDER
            .comment("Distillation time per pass in ticks")
            .defineInRange("brewing.distillationTime", 300, 1, 72000);

    public static final ModConfigSpec.IntValue HANGOVER_DURATION_PER_LEVEL = BUILDER
            .comment("Hangover duration in ticks per drunkenness level")
            .defineInRange("effects.hangoverDurationPerLevel", 2400, 1, 72000);

    /**
     * This range uses a minimum of 10 instead of 1. With the default of 50 and a maximum of 200,
     * the bounds are no longer in ticks but in the range unit the comment names.
     */
    public static final ModConfigSpec.IntValue BLACKOUT_TELEPORT_RANGE = BUILDER
            .comment("Maximum teleport range for blackout (drunkenness level 5)")
            .defineInRange("effects.blackoutTeleportRange", 50, 10, 200);

    /**
     * SPEC is package-private and is only read by BrewMania when it registers the config.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
