package com.cy4.inworld.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client-side credentials used for the Inworld login, built once when the class loads.
 */
public class ClientConfig {
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static ForgeConfigSpec.ConfigValue<String> key;
    public static ForgeConfigSpec.ConfigValue<String> secret;

    static {
        final ForgeConfigSpec.Builder configBuilder = new ForgeConfigSpec.Builder();
        setupConfig(configBuilder);
        CLIENT_SPEC = configBuilder.build();
    }

    private static void setupConfig(ForgeConfigSpec.Builder builder) {
        builder.comment("This information can be found in the Inworld studio page.");
        builder.push("Inworld Login");

        // Both values default to an empty string until the user fills them in from the studio
        // page.
        key = builder.define("inworld_key", "");
        secret = builder.define("inworld_secret", "");

        builder.pop();
    }
}
