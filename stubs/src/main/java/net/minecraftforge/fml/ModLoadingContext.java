// Stand-in for Forge's net.minecraftforge.fml.ModLoadingContext: the loading mod's context, set by standin.ModLoader.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;

    private final Map<ModConfig.Type, List<ForgeConfigSpec>> configs = new EnumMap<>(ModConfig.Type.class);

    public static ModLoadingContext get() {
        if (current == null) {
            throw new IllegalStateException("no mod is being loaded");
        }
        return current;
    }

    /** Stand-in: the host makes a context current while it constructs the mod. */
    public static void setCurrent(ModLoadingContext context) {
        current = context;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.computeIfAbsent(type, t -> new ArrayList<>()).add(spec);
    }

    /** Stand-in: the specs registered for one config type, in registration order. */
    public List<ForgeConfigSpec> configs(ModConfig.Type type) {
        return List.copyOf(configs.getOrDefault(type, List.of()));
    }
}
