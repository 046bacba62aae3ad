/*
 * Registers one ForgeSpawnEggItem for each of the thirteen entity types in ModEntities, named
 * after its entity with a _spawn_egg suffix. Each egg receives the entity's RegistryObject rather
 * than the resolved type, so building the item does not need the entity type to exist yet. The two
 * hex ints in each entry are the egg's two colours, and every egg uses default Item.Properties.
 */
package com.belsaza.whispersoftheblackrift.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "whispersoftheblackrift");

    /**
     * Every entry below follows this same pattern, so a new entity type gets a spawn egg only if a
     * matching entry is added here.
     */
    public static final RegistryObject<Item> DAWN_WAILER_SPAWN_EGG = ITEMS.register(
            "dawn_wailer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.DAWN_WAILER, 0x3B2A4C, 0xB9A7D6, new Item.Properties())
    );

    public static final RegistryObject<Item> PALE_WATCHER_SPAWN_EGG = ITEMS.register(
            "pale_watcher_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.PALE_WATCHER, 0x48515E, 0xDADFE6, new Item.Properties())
    );

    public static final RegistryObject<Item> ASHEN_PILGRIM_SPAWN_EGG = ITEMS.register(
            "ashen_pilgrim_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.ASHEN_PILGRIM, 0x2F2B2D, 0x8F8682, new Item.Properties())
    );

    public static final RegistryObject<Item> SLEEPWALKER_SPAWN_EGG = ITEMS.register(
            "sleepwalker_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.SLEEPWALKER, 0x162236, 0x7D90B1, new Item.Properties())
    );

    public static final RegistryObject<Item> GLOOM_HOWLER_SPAWN_EGG = ITEMS.register(
            "gloom_howler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.GLOOM_HOWLER, 0x111113, 0x91939C, new Item.Properties())
    );

    public static final RegistryObject<Item> VEIL_REAPER_SPAWN_EGG = ITEMS.register(
            "veil_reaper_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.VEIL_REAPER, 0x25182F, 0xC3BFD1, new Item.Properties())
    );

    public static final RegistryObject<Item> HOLLOW_ARCHER_SPAWN_EGG = ITEMS.register(
            "hollow_archer_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.HOLLOW_ARCHER, 0x232A32, 0xB8C1CA, new Item.Properties())
    );

    public static final RegistryObject<Item> RIFT_CHANTER_SPAWN_EGG = ITEMS.register(
            "rift_chanter_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.RIFT_CHANTER, 0x140D18, 0xAA9FC1, new Item.Properties())
    );

    public static final RegistryObject<Item> LANTERN_WIDOW_SPAWN_EGG = ITEMS.register(
            "lantern_widow_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.LANTERN_WIDOW, 0x3A2417, 0xF4B35D, new Item.Properties())
    );

    public static final RegistryObject<Item> NOCTURNE_CRAWLER_SPAWN_EGG = ITEMS.register(
            "nocturne_crawler_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.NOCTURNE_CRAWLER, 0x0D0F1E, 0x7280FF, new Item.Properties())
    );

    public static final RegistryObject<Item> WHISPER_MAW_SPAWN_EGG = ITEMS.register(
            "whisper_maw_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WHISPER_MAW, 0x1C1623, 0xD4B6FF, new Item.Properties())
    );

    public static final RegistryObject<Item> CHAPEL_STRIDER_SPAWN_EGG = ITEMS.register(
            "chapel_strider_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.CHAPEL_STRIDER, 0x2B231F, 0xE7DED1, new Item.Properties())
    );

    /**
     * An entity placed with this egg gets none of the settings or the expiry that spawnSilhouette
     * applies to WBR_BETA.
     */
    public static final RegistryObject<Item> WBR_BETA_SPAWN_EGG = ITEMS.register(
            "wbr_beta_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntities.WBR_BETA, 0x1F2329, 0x7FE4FF, new Item.Properties())
    );

    /**
     * None of the eggs above is registered until this attaches ITEMS to the given bus.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
