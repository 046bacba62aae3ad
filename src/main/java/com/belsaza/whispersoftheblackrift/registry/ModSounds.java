/*
 * Declares the mod's sound events as deferred registry entries. Each static field queues one event
 * under the whispersoftheblackrift namespace while the class initializes. register(IEventBus) then
 * hands that queue to the event bus, so Forge creates the events during registration. The
 * thirty-eight entries are ambient, hurt and death sounds for twelve name prefixes, plus two
 * standalone sounds. Other code reaches them through the RegistryObject fields.
 */
package com.belsaza.whispersoftheblackrift.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    /**
     * This must stay declared above the sound fields, because static initializers run in textual
     * order. Each register call below needs this instance to exist already, or it would fail on a
     * null reference. Its namespace string must equal the one used in register(String).
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "whispersoftheblackrift");

    /**
     * Each field holds only a handle. Its get() yields the SoundEvent only after Forge's registry
     * event has run, so reading it earlier fails, for example from a static initializer elsewhere.
     * The name passed in is also the registry path.
     */
    public static final RegistryObject<SoundEvent> DAWN_WAILER_AMBIENT = register("dawn_wailer_ambient");
    public static final RegistryObject<SoundEvent> DAWN_WAILER_HURT = register("dawn_wailer_hurt");
    public static final RegistryObject<SoundEvent> DAWN_WAILER_DEATH = register("dawn_wailer_death");

    public static final RegistryObject<SoundEvent> PALE_WATCHER_AMBIENT = register("pale_watcher_ambient");
    public static final RegistryObject<SoundEvent> PALE_WATCHER_HURT = register("pale_watcher_hurt");
    public static final RegistryObject<SoundEvent> PALE_WATCHER_DEATH = register("pale_watcher_death");

    public static final RegistryObject<SoundEvent> ASHEN_PILGRIM_AMBIENT = register("ashen_pilgrim_ambient");
    public static final RegistryObject<SoundEvent> ASHEN_PILGRIM_HURT = register("ashen_pilgrim_hurt");
    public static final RegistryObject<SoundEvent> ASHEN_PILGRIM_DEATH = register("ashen_pilgrim_death");

    public static final RegistryObject<SoundEvent> SLEEPWALKER_AMBIENT = register("sleepwalker_ambient");
    public static final RegistryObject<SoundEvent> SLEEPWALKER_HURT = register("sleepwalker_hurt");
    public static final RegistryObject<SoundEvent> SLEEPWALKER_DEATH = register("sleepwalker_death");

    public static final RegistryObject<SoundEvent> GLOOM_HOWLER_AMBIENT = register("gloom_howler_ambient");
    public static final RegistryObject<SoundEvent> GLOOM_HOWLER_HURT = register("gloom_howler_hurt");
    public static final RegistryObject<SoundEvent> GLOOM_HOWLER_DEATH = register("gloom_howler_death");

    public static final RegistryObject<SoundEvent> VEIL_REAPER_AMBIENT = register("veil_reaper_ambient");
    public static final RegistryObject<SoundEvent> VEIL_REAPER_HURT = register("veil_reaper_hurt");
    public static final RegistryObject<SoundEvent> VEIL_REAPER_DEATH = register("veil_reaper_death");

    public static final RegistryObject<SoundEvent> HOLLOW_ARCHER_AMBIENT = register("hollow_archer_ambient");
    public static final RegistryObject<SoundEvent> HOLLOW_ARCHER_HURT = register("hollow_archer_hurt");
    public static final RegistryObject<SoundEvent> HOLLOW_ARCHER_DEATH = register("hollow_archer_death");

    public static final RegistryObject<SoundEvent> RIFT_CHANTER_AMBIENT = register("rift_chanter_ambient");
    public static final RegistryObject<SoundEvent> RIFT_CHANTER_HURT = register("rift_chanter_hurt");
    public static final RegistryObject<SoundEvent> RIFT_CHANTER_DEATH = register("rift_chanter_death");

    public static final RegistryObject<SoundEvent> LANTERN_WIDOW_AMBIENT = register("lantern_widow_ambient");
    public static final RegistryObject<SoundEvent> LANTERN_WIDOW_HURT = register("lantern_widow_hurt");
    public static final RegistryObject<SoundEvent> LANTERN_WIDOW_DEATH = register("lantern_widow_death");

    public static final RegistryObject<SoundEvent> NOCTURNE_CRAWLER_AMBIENT = register("nocturne_crawler_ambient");
    public static final RegistryObject<SoundEvent> NOCTURNE_CRAWLER_HURT = register("nocturne_crawler_hurt");
    public static final RegistryObject<SoundEvent> NOCTURNE_CRAWLER_DEATH = register("nocturne_crawler_death");

    public static final RegistryObject<SoundEvent> WHISPER_MAW_AMBIENT = register("whisper_maw_ambient");
    public static final RegistryObject<SoundEvent> WHISPER_MAW_HURT = register("whisper_maw_hurt");
    public static final RegistryObject<SoundEvent> WHISPER_MAW_DEATH = register("whisper_maw_death");

    public static final RegistryObject<SoundEvent> CHAPEL_STRIDER_AMBIENT = register("chapel_strider_ambient");
    public static final RegistryObject<SoundEvent> CHAPEL_STRIDER_HURT = register("chapel_strider_hurt");
    public static final RegistryObject<SoundEvent> CHAPEL_STRIDER_DEATH = register("chapel_strider_death");

    /**
     * These two break the ambient, hurt and death pattern but are queued the same way as the
     * groups above.
     */
    public static final RegistryObject<SoundEvent> WBR_FOOTSTEP = register("wbr_footstep");
    public static final RegistryObject<SoundEvent> WBR_BETA_HORROR_SOUND = register("wbr_beta_horror_sound");

    /**
     * The class is never instantiated; all of its state is static.
     */
    private ModSounds() {
    }

    /**
     * Builds the full id, for example whispersoftheblackrift:pale_watcher_hurt, and queues a
     * supplier. m_262824_ only creates the SoundEvent when the registry runs that supplier, and
     * the id captured here is the one the event is keyed on.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        ResourceLocation id = new ResourceLocation("whispersoftheblackrift", name);
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(id));
    }

    /**
     * Calling this loads the class, so every field above has already queued its entry before the
     * register is attached to the bus. It should receive the mod's event bus during startup,
     * before registration events fire.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
