/*
 * Builds a Forge config spec for the WBR_Beta features: five on/off switches and two
 * probabilities, all under one wbr_beta section. One static initializer defines every value and
 * then builds the spec, so the public handles and SERVER_SPEC are fixed once the class loads.
 */
package com.belsaza.whispersoftheblackrift.config;

import net.minecraftforge.common.ForgeConfigSpec;

public final class BlackRiftConfig {
    public static final ForgeConfigSpec SERVER_SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLE_AUTO_WBR_BETA;
    public static final ForgeConfigSpec.BooleanValue ENABLE_FAKE_EVENTS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_TORCH_OUTAGE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_HOUSE_TRACES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_EXPOSURE;
    public static final ForgeConfigSpec.DoubleValue BASE_AUTO_WBR_BETA_CHANCE;
    public static final ForgeConfigSpec.DoubleValue NO_GIFT_CHANCE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // Every value defined between push and pop sits under the wbr_beta section, so its config
        // path is wbr_beta followed by its key.
        builder.push("wbr_beta");
        ENABLE_AUTO_WBR_BETA = builder.comment("Enable automatic WBR_Beta events.").define("enableAutoWbrBeta", true);
        ENABLE_FAKE_EVENTS = builder.comment("Enable fake WBR_Beta teaser events.").define("enableFakeEvents", true);
        ENABLE_TORCH_OUTAGE = builder.comment("Allow WBR_Beta teaser events to extinguish nearby torches.").define("enableTorchOutage", true);
        ENABLE_HOUSE_TRACES = builder.comment("Allow WBR_Beta to leave traces near remembered places.").define("enableHouseTraces", true);
        ENABLE_EXPOSURE = builder.comment("Enable Rift Exposure progression.").define("enableExposure", true);
        // defineInRange limits the value to 0.0 through 1.0, and both defaults (0.30 and 0.15)
        // already fall inside that range.
        BASE_AUTO_WBR_BETA_CHANCE = builder.comment("Base chance for automatic WBR_Beta scheduling every 10 minutes.")
                .defineInRange("baseAutoWbrBetaChance", 0.30D, 0.0D, 1.0D);
        NO_GIFT_CHANCE = builder.comment("Chance for WBR_Beta to leave without dropping an item.")
                .defineInRange("noGiftChance", 0.15D, 0.0D, 1.0D);
        builder.pop();

        // build() has to come after every define call, because a value defined after it would not
        // be part of SERVER_SPEC.
        SERVER_SPEC = builder.build();
    }

    /**
     * The private constructor means the class is never instantiated; it only holds static handles.
     */
    private BlackRiftConfig() {
    }
}
