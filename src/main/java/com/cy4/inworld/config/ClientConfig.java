package com.cy4.inworld.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client-side credentials used for the Inworld login, built once when the class loads.
 */
public class ClientConfig {
    public static final ForgeConfigSpec CLIENT_SPEC;

    public static ForgeConfigSpec.ConfigValue<String> key;
    public static ForgeConfigSpec.ConfigValue<String> secret;
    public static ForgeConfigSpec.ConfigValue<String> apiRoot;
    public static ForgeConfigSpec.ConfigValue<String> mapUrl;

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
        // Root URL of the Inworld REST API; a local run or a test points it at another server.
        apiRoot = builder.define("inworld_api_root", "https://api.inworld.ai/");

        builder.pop();

        // Where the download manager fetches the map zip from.
        mapUrl = builder.define("map_url", "https://files.example/world.zip");
    }
}
