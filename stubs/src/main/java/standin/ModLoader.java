// Stand-in host (not Forge): loads the mod named by META-INF/mods.toml as Forge would, in-process.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

public final class ModLoader {
    private static final String[] VANILLA = {
        "net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.sounds.SoundEvents",
        "net.minecraft.world.effect.MobEffects", "net.minecraft.core.particles.ParticleTypes"};

    private static String modId;
    private static IEventBus modBus;
    private static final List<Object> onGameBus = new ArrayList<>();
    private static List<ForgeConfigSpec> serverConfigs = List.of();
    private static final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();

    private ModLoader() {
    }

    /** Loads the mod; a later call loads it again on a fresh mod bus (registry entries already made are kept). */
    public static void load(boolean client) {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (String name : VANILLA) {
            try {
                Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("vanilla class missing: " + name, e);
            }
        }
        onGameBus.forEach(MinecraftForge.EVENT_BUS::unregister);
        onGameBus.clear();
        tabs.clear();

        URL modsToml = loader.getResource("META-INF/mods.toml");
        if (modsToml == null) {
            throw new IllegalStateException("no META-INF/mods.toml on the classpath");
        }
        modId = readModId(modsToml);
        List<Class<?>> classes = scan(classpathRoot(modsToml), loader);
        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst().orElseThrow(() -> new IllegalStateException("no @Mod(\"" + modId + "\") class"));

        modBus = new EventBus();
        ModLoadingContext context = new ModLoadingContext();
        ModLoadingContext.setCurrent(context);
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        try {
            onGameBus.add(modClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException("constructing " + modClass.getName() + " failed", cause);
        } finally {
            ModLoadingContext.setCurrent(null);
            FMLJavaModLoadingContext.setCurrent(null);
        }
        serverConfigs = context.configs(ModConfig.Type.SERVER);
        serverConfigs.forEach(spec -> spec.load(null));

        String modPackage = modClass.getPackageName();
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Subscribers outside the @Mod class's package, or under it, are skipped here, unlike
            // Forge, which takes every subscriber in the mod's file.
            boolean inMod = c.getPackageName().equals(modPackage) || c.getPackageName().startsWith(modPackage + ".");
            if (subscriber == null || !inMod || !Arrays.asList(subscriber.value()).contains(dist)
                    || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                continue;
            }
            if (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                modBus.register(c);
            } else {
                MinecraftForge.EVENT_BUS.register(c);
                onGameBus.add(c);
            }
        }

        // Only these four registries get a RegisterEvent, whereas Forge posts one for every
        // registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.SOUND_EVENTS));
        modBus.post(new EntityAttributeCreationEvent());
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.all()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
            modBus.post(event);
            tabs.put(key, event.items());
        }
        if (client) {
            ClientHost.init(modBus);
        }
    }

    public static IEventBus modBus() {
        if (modBus == null) {
            throw new IllegalStateException("the mod is not loaded");
        }
        return modBus;
    }

    /** Reads <worldDir>/serverconfig/<modid>-server.toml into every SERVER spec; a missing file gives the defaults. */
    public static void loadServerConfig(Path worldDir) {
        if (modId == null) {
            throw new IllegalStateException("the mod is not loaded");
        }
        Path file = worldDir.resolve("serverconfig").resolve(modId + "-server.toml");
        TomlParseResult toml = null;
        // A missing file leaves the defaults, and unlike Forge, the default file is not written to
        // disk.
        if (Files.exists(file)) {
            try {
                toml = Toml.parse(file);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
            if (toml.hasErrors()) {
                throw new IllegalStateException(file + ": " + toml.errors().get(0));
            }
        }
        for (ForgeConfigSpec spec : serverConfigs) {
            spec.load(toml);
        }
    }

    /** The items BuildCreativeModeTabContentsEvent put into the tab, in order. */
    public static List<Item> tabContents(ResourceKey<CreativeModeTab> key) {
        return tabs.getOrDefault(key, Collections.emptyList());
    }

    private static String readModId(URL modsToml) {
        try (InputStream in = modsToml.openStream()) {
            TomlParseResult toml = Toml.parse(in);
            TomlArray mods = toml.getArray("mods");
            if (toml.hasErrors() || mods == null || mods.isEmpty() || mods.getTable(0).getString("modId") == null) {
                throw new IllegalStateException(modsToml + " names no [[mods]] modId");
            }
            return mods.getTable(0).getString("modId");
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + modsToml, e);
        }
    }

    /** The directory or jar holding META-INF/mods.toml. */
    private static Path classpathRoot(URL modsToml) {
        try {
            if (modsToml.getProtocol().equals("jar")) {
                return Path.of(((JarURLConnection) modsToml.openConnection()).getJarFileURL().toURI());
            }
            return Path.of(modsToml.toURI()).getParent().getParent();
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot locate " + modsToml, e);
        }
    }

    /** Every class in the directory or jar, loaded without initialising it, sorted by name. */
    private static List<Class<?>> scan(Path root, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace('\\', '/')).forEach(names::add);
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    jar.stream().map(entry -> entry.getName()).forEach(names::add);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot scan " + root, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names.stream().sorted().toList()) {
            if (!name.endsWith(".class") || name.startsWith("META-INF/") || name.endsWith("module-info.class")) {
                continue;
            }
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("cannot load " + name, e);
            }
        }
        return classes;
    }
}
