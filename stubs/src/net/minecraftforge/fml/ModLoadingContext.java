// Stand-in for Forge's ModLoadingContext: the loading mod's id and its config registration.
package net.minecraftforge.fml;

import java.io.File;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    /** Set by the stand-in loader while the mod loads. */
    public String modId = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    /** Reads config/<modid>-<type>.toml at once, defaults where absent. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Reads the file at once; Forge only registers the config here and loads it later.
        spec.load(new File("config", modId + "-" + type.name().toLowerCase() + ".toml"));
    }
}
