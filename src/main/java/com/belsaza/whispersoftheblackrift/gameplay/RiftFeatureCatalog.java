/*
 * Builds a fixed, read-only catalog of scripted scare features, each pairing a string id, a
 * TimeWindow and a description with an action that takes a player and calls into RiftScareUtil. A
 * static initializer fills three per-window lists through small factory methods and freezes them
 * into unmodifiable copies. It then joins them into ALL_FEATURES in morning, night, anytime order,
 * indexes that list by id, and checks the per-window counts. The actions are only built here,
 * never run. Callers read the shared state through getEligible, which merges lists for a day time,
 * findById, getAllIds, which returns the ids sorted, and getAllFeatures.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import com.belsaza.whispersoftheblackrift.registry.ModEntities;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * Holds only static state and has a private constructor, so it is never instantiated; every list
 * and the map are built once, during class initialization, and cannot be changed afterwards.
 */
public final class RiftFeatureCatalog {
    /**
     * Unmodifiable copy of the twenty morning entries, in the order they are added below; the size
     * check at the end of the static block requires exactly twenty.
     */
    public static final List<RiftFeature> MORNING_FEATURES;
    /**
     * Unmodifiable copy of the night entries; the size check requires exactly 48.
     */
    public static final List<RiftFeature> NIGHT_FEATURES;
    /**
     * Unmodifiable copy of the anytime entries; the size check requires exactly 30.
     */
    public static final List<RiftFeature> ANYTIME_FEATURES;
    /**
     * Morning, then night, then anytime entries, 98 in all; getAllFeatures hands out this same
     * list, so every caller shares one unmodifiable instance.
     */
    public static final List<RiftFeature> ALL_FEATURES;
    /**
     * Index from id to feature built from ALL_FEATURES; Map.copyOf keeps no insertion order, which
     * is why getAllIds sorts the keys rather than relying on iteration order.
     */
    public static final Map<String, RiftFeature> FEATURE_BY_ID;

    static {
        // Mutable build buffers, one per time window, used only inside this block before being
        // copied into the public fields.
        List<RiftFeature> morning = new ArrayList<>();
        List<RiftFeature> night = new ArrayList<>();
        List<RiftFeature> anytime = new ArrayList<>();

        // The window argument on each entry matches the list it is added to, but getEligible
        // chooses features by list and never reads the window stored in the feature, so an entry
        // placed in the wrong list would be offered at the wrong time.
        add(morning, whisper("dawn_whisper", TimeWindow.MORNING, "An unknown whisper answers the sunrise.", "The light is lying to you."));
        add(morning, omen("birdless_morning", TimeWindow.MORNING, "The morning ambience turns empty and hostile.", "No birds will sing for you today.", "minecraft:ambient.cave"));
        // soundMessage takes the sound id, volume and pitch before the shown text, whereas the
        // other factories take the text right after the description; mixing up the two string
        // arguments would still compile.
        add(morning, soundMessage("sunless_bell", TimeWindow.MORNING, "A distant bell resonates at dawn.", "minecraft:block.bell.resonate", 1.2f, 0.6f, "A bell rings with no chapel in sight."));
        // 20 * 6 gives a duration of 120, passed unchanged to RiftScareUtil.addEffect with
        // amplifier 0; every duration and freeze length in the catalog is written as 20 times a
        // whole number.
        add(morning, effect("pale_breeze", TimeWindow.MORNING, "A freezing dawn breeze slows the player.", "Your breath fogs even under the sun.", MobEffects.f_19597_, 20 * 6, 0));
        add(morning, footsteps("chapel_echo", TimeWindow.MORNING, "Chain-like footsteps orbit the player.", "Metallic steps circle behind you.", "minecraft:block.chain.step"));
        add(morning, freeze("frost_at_sunrise", TimeWindow.MORNING, "Sunrise briefly freezes the player.", "The frost remembers your name.", 20 * 6));
        // This entry, jaw_of_static and square_jump all use the same texture path, so replacing
        // that asset changes all three scares.
        add(morning, imageJump("morning_square_jumpscare", TimeWindow.MORNING, "The supplied horror manifestation image flashes at sunrise.", "The corners of the world are watching.", "textures/gui/scares/rift_manifestation_full.png", ParticleTypes.f_123746_));
        add(morning, soundMessage("hollow_chime", TimeWindow.MORNING, "An unnatural chime lingers at dawn.", "minecraft:block.note_block.chime", 1.0f, 0.5f, "A glassy note hangs in the air too long."));
        add(morning, particles("dust_circle", TimeWindow.MORNING, "Smoke rings appear around the player.", "Dust circles your feet in perfect silence.", ParticleTypes.f_123777_));
        // The entity type is wrapped in a lambda so that ModEntities.DAWN_WAILER.get() is not
        // called while this class initializes; it runs only when the spawn action asks the
        // supplier. The count of 1 is passed through to spawnMonster.
        add(morning, spawn("dawn_wailer_spawn", TimeWindow.MORNING, "Spawns a Dawn Wailer during morning.", "The Dawn Wailer has found the morning trail.", () -> ModEntities.DAWN_WAILER.get(), 1));
        add(morning, spawn("pale_watcher_spawn", TimeWindow.MORNING, "Spawns a Pale Watcher during morning.", "A Pale Watcher opens its eyes beneath the sky.", () -> ModEntities.PALE_WATCHER.get(), 1));
        add(morning, soundMessage("false_rooster", TimeWindow.MORNING, "A distorted rooster-like scream plays.", "minecraft:entity.phantom.ambient", 1.0f, 1.8f, "A rooster call stretches into something hungry."));
        add(morning, effect("shadow_blink", TimeWindow.MORNING, "A short darkness pulse happens in morning.", "Your shadow lags behind your body.", MobEffects.f_216964_, 20 * 4, 0));
        add(morning, whisper("broken_prayer", TimeWindow.MORNING, "A broken prayer appears in chat.", "Do not thank the morning."));
        add(morning, thunder("sun_crack", TimeWindow.MORNING, "Thunder rolls through a clear sky.", "The sky cracks without rain."));
        add(morning, soundMessage("dry_leaves", TimeWindow.MORNING, "A wooden door slams somewhere nearby.", "minecraft:block.wooden_door.close", 0.9f, 0.8f, "A nearby door shuts in an empty place."));
        add(morning, soundMessage("silent_crows", TimeWindow.MORNING, "Low bass notes imply silent crows.", "minecraft:block.note_block.bass", 0.9f, 0.4f, "The crows are silent because something else is listening."));
        add(morning, footsteps("pale_steps", TimeWindow.MORNING, "Soft scraping steps are heard behind the player.", "Soft scraping steps stop when you turn.", "minecraft:entity.spider.step"));
        add(morning, effect("mirror_mist", TimeWindow.MORNING, "Morning mirror mist applies weakness.", "The reflection fogs from the inside.", MobEffects.f_19613_, 20 * 6, 0));
        add(morning, combo("morning_static", TimeWindow.MORNING, "A static-like pulse adds particles and bad luck.", "The square hum returns at the edge of sight.", "minecraft:block.note_block.didgeridoo", ParticleTypes.f_123765_, MobEffects.f_19590_, 20 * 6, 0));

        // The five numbered night whispers differ only in id and text; ids must stay distinct
        // because the id map keeps one feature per key.
        add(night, whisper("night_whisper_1", TimeWindow.NIGHT, "A night whisper warns about the windows.", "Do not look at the windows."));
        add(night, whisper("night_whisper_2", TimeWindow.NIGHT, "A whisper counts the player's steps.", "It is counting your steps."));
        add(night, whisper("night_whisper_3", TimeWindow.NIGHT, "A whisper implies the player was followed.", "You were followed before sunset."));
        add(night, whisper("night_whisper_4", TimeWindow.NIGHT, "A whisper hints at another moon underground.", "There is a second moon beneath the ground."));
        add(night, whisper("night_whisper_5", TimeWindow.NIGHT, "A whisper comments on the player's possessions.", "The dark knows your inventory by heart."));
        add(night, soundMessage("window_knock", TimeWindow.NIGHT, "Loud metallic knocking plays at night.", "minecraft:block.iron_door.close", 1.1f, 0.7f, "Three knocks come from a place with no door."));
        add(night, soundMessage("basement_breath", TimeWindow.NIGHT, "A cave-breath sound rises from below.", "minecraft:ambient.cave", 1.2f, 0.5f, "The earth exhales beneath you."));
        add(night, footsteps("attic_scrape", TimeWindow.NIGHT, "Dragging sounds play above the player.", "Something drags itself over the ceiling.", "minecraft:block.chain.step"));
        add(night, particles("black_fog", TimeWindow.NIGHT, "Black ink particles gather at night.", "Black fog gathers around your legs.", ParticleTypes.f_123765_));
        // Amplifier 1 here, while the morning and anytime entries that pass the same effect use 0.
        add(night, effect("cold_lantern", TimeWindow.NIGHT, "Night lantern chill slows the player.", "A dead lantern chills the air.", MobEffects.f_19597_, 20 * 7, 1));
        add(night, footsteps("false_footsteps", TimeWindow.NIGHT, "Steps halt right behind the player.", "Footsteps stop exactly behind your neck.", "minecraft:entity.spider.step"));
        add(night, soundMessage("hollow_bell", TimeWindow.NIGHT, "A low bell resonates at night.", "minecraft:block.bell.resonate", 1.3f, 0.4f, "A hollow bell answers from the rift."));
        add(night, soundMessage("veil_scream", TimeWindow.NIGHT, "An enderman scream cuts through the night.", "minecraft:entity.enderman.scream", 1.0f, 0.9f, "The veil tears for a single second."));
        add(night, particles("soul_dust", TimeWindow.NIGHT, "Soul particles trail near the player.", "Souls drift low across the ground.", ParticleTypes.f_123746_));
        add(night, effect("shadow_bind", TimeWindow.NIGHT, "Night weakness effect.", "Your shadow is heavier than your body.", MobEffects.f_19613_, 20 * 8, 1));
        add(night, imageJump("jaw_of_static", TimeWindow.NIGHT, "A generated black-rift maw jumpscare triggers.", "A square mouth opens around you.", "textures/gui/scares/rift_manifestation_full.png", ParticleTypes.f_123760_));
        add(night, soundMessage("ceiling_breath", TimeWindow.NIGHT, "Phantom flaps scrape overhead.", "minecraft:entity.phantom.flap", 1.1f, 0.7f, "Wings drag across a ceiling you cannot see."));
        add(night, effect("grave_hunger", TimeWindow.NIGHT, "Night hunger effect.", "The grave remembers hunger.", MobEffects.f_19612_, 20 * 8, 0));
        add(night, soundMessage("candle_out", TimeWindow.NIGHT, "A soft extinguish-like slam implies lights going out.", "minecraft:block.wooden_door.close", 0.6f, 1.4f, "The last candle goes out by itself."));
        add(night, soundMessage("rift_heartbeat", TimeWindow.NIGHT, "Bass heartbeat effect at night.", "minecraft:block.note_block.bass", 1.2f, 0.3f, "A slow heartbeat answers from nowhere."));
        add(night, soundMessage("distant_glass", TimeWindow.NIGHT, "Breaking glass echoes in the distance.", "minecraft:block.glass.break", 1.0f, 0.8f, "Glass breaks far away and then closer."));
        add(night, effect("stolen_breath", TimeWindow.NIGHT, "Darkness briefly takes over.", "Your breath is borrowed for a moment.", MobEffects.f_216964_, 20 * 5, 0));
        add(night, particles("ashen_pulse", TimeWindow.NIGHT, "Ash particles fall at night.", "Ash falls where no fire burned.", ParticleTypes.f_123783_));
        add(night, soundMessage("iron_lullaby", TimeWindow.NIGHT, "A zombie pounds on metal.", "minecraft:entity.zombie.attack_iron_door", 1.1f, 0.9f, "Iron sings with dead knuckles."));
        add(night, whisper("returning_echo", TimeWindow.NIGHT, "A chat whisper about returning echoes.", "The echo came back before your voice did."));
        add(night, particles("nocturne_crawl", TimeWindow.NIGHT, "Low smoke implies crawling shapes.", "Something low crawls just outside the light.", ParticleTypes.f_123762_));
        add(night, effect("rift_blink", TimeWindow.NIGHT, "Night bad luck pulse.", "The stars blink in the wrong order.", MobEffects.f_19590_, 20 * 9, 0));
        add(night, thunder("false_thunder", TimeWindow.NIGHT, "Dry thunder erupts around the player.", "Thunder walks the ground without rain."));
        // The only entry built with square, which resolves its sound id through
        // RiftScareUtil.resolveSoundForCatalog each time the action runs instead of passing the
        // string on.
        add(night, square("glass_teeth", TimeWindow.NIGHT, "A witch-particle jumpscare with glass.", "A grin of glass snaps shut.", ParticleTypes.f_123771_, "minecraft:block.glass.break"));
        add(night, whisper("grave_murmur", TimeWindow.NIGHT, "A graveyard-style whisper appears.", "The graves are speaking in plural."));
        add(night, soundMessage("phantom_tide", TimeWindow.NIGHT, "Phantom ambience surges overhead.", "minecraft:entity.phantom.ambient", 1.2f, 0.6f, "A phantom tide rolls above the treeline."));
        // Eight consecutive night spawn entries follow, each deferring its ModEntities lookup
        // through a supplier and asking for one mob.
        add(night, spawn("lantern_widow_spawn", TimeWindow.NIGHT, "Spawns a Lantern Widow at night.", "A Lantern Widow crawls out of the dark.", () -> ModEntities.LANTERN_WIDOW.get(), 1));
        add(night, spawn("nocturne_crawler_spawn", TimeWindow.NIGHT, "Spawns a Nocturne Crawler at night.", "The Nocturne Crawler drags itself toward you.", () -> ModEntities.NOCTURNE_CRAWLER.get(), 1));
        add(night, spawn("whisper_maw_spawn", TimeWindow.NIGHT, "Spawns a Whisper Maw at night.", "A Whisper Maw opens somewhere nearby.", () -> ModEntities.WHISPER_MAW.get(), 1));
        add(night, spawn("chapel_strider_spawn", TimeWindow.NIGHT, "Spawns a Chapel Strider at night.", "A Chapel Strider crosses the ruined aisle.", () -> ModEntities.CHAPEL_STRIDER.get(), 1));
        add(night, spawn("gloom_howler_spawn", TimeWindow.NIGHT, "Spawns a Gloom Howler at night.", "The Gloom Howler strings its bow in the dark.", () -> ModEntities.GLOOM_HOWLER.get(), 1));
        add(night, spawn("veil_reaper_spawn", TimeWindow.NIGHT, "Spawns a Veil Reaper at night.", "A Veil Reaper enters from the tree line.", () -> ModEntities.VEIL_REAPER.get(), 1));
        add(night, spawn("hollow_archer_spawn", TimeWindow.NIGHT, "Spawns a Hollow Archer at night.", "A Hollow Archer has found your silhouette.", () -> ModEntities.HOLLOW_ARCHER.get(), 1));
        add(night, spawn("rift_chanter_spawn", TimeWindow.NIGHT, "Spawns a Rift Chanter at night.", "The Rift Chanter whispers prayers with a bowstring.", () -> ModEntities.RIFT_CHANTER.get(), 1));
        // teleport entries pass only the player and text; how far the player is moved is decided
        // entirely inside RiftScareUtil.teleportNearby.
        add(night, teleport("corridor_turn", TimeWindow.NIGHT, "The player is displaced slightly at night.", "The corridor is one block longer than before."));
        add(night, combo("backward_stars", TimeWindow.NIGHT, "Enchanted particles and darkness simulate backwards stars.", "The sky rewinds without moving.", "minecraft:block.note_block.chime", ParticleTypes.f_123809_, MobEffects.f_216964_, 20 * 4, 0));
        add(night, soundMessage("stairwell_rattle", TimeWindow.NIGHT, "Chain rattles from a stairwell.", "minecraft:block.chain.step", 1.0f, 0.5f, "Something is climbing without using stairs."));
        add(night, effect("porch_silence", TimeWindow.NIGHT, "Night mining fatigue.", "Silence settles like a blanket over the porch.", MobEffects.f_19599_, 20 * 7, 0));
        add(night, particles("ink_rain", TimeWindow.NIGHT, "Ink particles rain at the player's position.", "Ink rain falls only where you stand.", ParticleTypes.f_123765_));
        // 20 * 8 = 160 is handed to RiftScareUtil.freeze as its ticks argument; the other freeze
        // entries use 120 and 80.
        add(night, freeze("predawn_fever", TimeWindow.NIGHT, "A freezing pulse keeps the player still.", "The night wants to keep you.", 20 * 8));
        add(night, soundMessage("widow_song", TimeWindow.NIGHT, "Spider ambience becomes a song.", "minecraft:entity.spider.ambient", 1.0f, 0.7f, "A widow sings through mandibles and wire."));
        add(night, soundMessage("rift_tap", TimeWindow.NIGHT, "A clean tap repeats unnaturally.", "minecraft:block.note_block.bell", 0.8f, 1.2f, "Tap. Tap. Tap. It knows you heard it."));
        add(night, whisper("moonless_warning", TimeWindow.NIGHT, "A warning whisper about moonless travel.", "When the moon is gone, do not stop moving."));

        // The leading <unknown> is part of the literal text; this class passes the string to
        // RiftScareUtil.whisper unchanged.
        add(anytime, whisper("unknown_chat_1", TimeWindow.ANYTIME, "An unknown chat line appears regardless of time.", "<unknown> The Black Rift remembers your spawn point."));
        add(anytime, whisper("unknown_chat_2", TimeWindow.ANYTIME, "An unknown chat line references the current chunk.", "<unknown> This chunk has been visited before."));
        add(anytime, whisper("unknown_chat_3", TimeWindow.ANYTIME, "An unknown chat line mimics the player.", "<unknown> Someone walked here in your shape."));
        add(anytime, whisper("soft_whisper", TimeWindow.ANYTIME, "A low whisper appears anytime.", "I can hear your cursor."));
        add(anytime, imageJump("square_jump", TimeWindow.ANYTIME, "A generated watcher portrait jumpscare works any time.", "The square opens and closes in one breath.", "textures/gui/scares/rift_manifestation_full.png", ParticleTypes.f_123746_));
        add(anytime, soundMessage("rift_ping", TimeWindow.ANYTIME, "A subtle bell ping happens anytime.", "minecraft:block.note_block.bell", 0.7f, 0.8f, "A clean ping measures the silence."));
        add(anytime, footsteps("behind_you", TimeWindow.ANYTIME, "Footsteps play from behind the player.", "There is always one step behind you.", "minecraft:block.chain.step"));
        add(anytime, particles("dust_whorl", TimeWindow.ANYTIME, "Smoke spirals rise around the player.", "Dust rises in a perfect spiral.", ParticleTypes.f_123762_));
        add(anytime, spawn("ashen_pilgrim_spawn", TimeWindow.ANYTIME, "Spawns an Ashen Pilgrim any time.", "An Ashen Pilgrim crosses the nearest path.", () -> ModEntities.ASHEN_PILGRIM.get(), 1));
        add(anytime, spawn("sleepwalker_spawn", TimeWindow.ANYTIME, "Spawns a Sleepwalker any time.", "A Sleepwalker wakes only when it sees you.", () -> ModEntities.SLEEPWALKER.get(), 1));
        add(anytime, effect("minor_darkness", TimeWindow.ANYTIME, "Short darkness burst available anytime.", "A brief shadow passes through your eyes.", MobEffects.f_216964_, 20 * 3, 0));
        add(anytime, effect("minor_blindness", TimeWindow.ANYTIME, "Short blindness burst available anytime.", "Your vision blinks before you do.", MobEffects.f_19610_, 20 * 2, 0));
        add(anytime, effect("slow_breath", TimeWindow.ANYTIME, "Temporary slowdown available anytime.", "The air thickens around your chest.", MobEffects.f_19597_, 20 * 4, 0));
        add(anytime, effect("unlucky_touch", TimeWindow.ANYTIME, "A bad luck touch can happen anytime.", "Something brushes the back of your hand.", MobEffects.f_19590_, 20 * 6, 0));
        add(anytime, soundMessage("door_memory", TimeWindow.ANYTIME, "A door-closing sound can trigger anytime.", "minecraft:block.wooden_door.close", 0.9f, 1.0f, "A door remembers being shut."));
        add(anytime, soundMessage("glass_memory", TimeWindow.ANYTIME, "A glass shard sound can trigger anytime.", "minecraft:block.glass.break", 0.7f, 1.2f, "Glass remembers breaking."));
        add(anytime, particles("soul_trail", TimeWindow.ANYTIME, "Soul particles leave a brief trail.", "Small soul sparks trail behind you.", ParticleTypes.f_123746_));
        add(anytime, particles("portal_static", TimeWindow.ANYTIME, "Portal particles flare anytime.", "Purple static crawls at the edge of vision.", ParticleTypes.f_123760_));
        add(anytime, particles("ink_breath", TimeWindow.ANYTIME, "Ink particles can appear anytime.", "Ink exhales from the ground.", ParticleTypes.f_123765_));
        add(anytime, particles("enchant_drift", TimeWindow.ANYTIME, "Enchant particles drift around the player.", "Words drift apart before they reach you.", ParticleTypes.f_123809_));
        add(anytime, soundMessage("distant_moan", TimeWindow.ANYTIME, "A zombie moan plays anytime.", "minecraft:entity.zombie.ambient", 1.0f, 0.7f, "A distant moan answers your movement."));
        add(anytime, soundMessage("bone_chime", TimeWindow.ANYTIME, "A skeleton ambience sound can trigger anytime.", "minecraft:entity.skeleton.ambient", 0.9f, 0.9f, "Bone taps answer from the dark."));
        add(anytime, soundMessage("web_hiss", TimeWindow.ANYTIME, "A spider hiss plays anytime.", "minecraft:entity.spider.ambient", 0.9f, 0.8f, "Silk tightens somewhere nearby."));
        add(anytime, soundMessage("cave_call", TimeWindow.ANYTIME, "A cave ambience can trigger anytime.", "minecraft:ambient.cave", 1.0f, 0.9f, "The cave call never fully leaves."));
        add(anytime, soundMessage("whisper_flap", TimeWindow.ANYTIME, "Phantom wingbeats can happen anytime.", "minecraft:entity.phantom.flap", 0.9f, 1.1f, "Wings pass through the thought of a room."));
        add(anytime, soundMessage("soul_escape", TimeWindow.ANYTIME, "Soul escape ambience can happen anytime.", "minecraft:particle.soul_escape", 0.8f, 0.7f, "Something slips through a crack in the air."));
        add(anytime, teleport("step_shift", TimeWindow.ANYTIME, "A short relocation happens anytime.", "The floor shifts under a single step."));
        add(anytime, freeze("cold_touch", TimeWindow.ANYTIME, "A cold touch briefly freezes the player.", "A cold hand rests on your shoulder.", 20 * 4));
        // Same combo shape as morning_static and backward_stars: one sound, a particle burst, then
        // the effect carrying the text.
        add(anytime, combo("static_bloom", TimeWindow.ANYTIME, "A combined static bloom scare works anytime.", "Static flowers bloom behind your eyes.", "minecraft:block.note_block.didgeridoo", ParticleTypes.f_123771_, MobEffects.f_19613_, 20 * 4, 0));
        add(anytime, soundMessage("low_choir", TimeWindow.ANYTIME, "A warped choir note can happen anytime.", "minecraft:block.note_block.chime", 0.7f, 0.4f, "A low choir hides inside a single note."));

        // List.copyOf freezes each buffer, so all entries must be added above this point; anything
        // added to the local lists afterwards would not reach the public fields.
        MORNING_FEATURES = List.copyOf(morning);
        NIGHT_FEATURES = List.copyOf(night);
        ANYTIME_FEATURES = List.copyOf(anytime);
        // Presized to the three list sizes, 20 + 48 + 30 = 98, and filled in that window order,
        // which fixes the order of ALL_FEATURES.
        List<RiftFeature> all = new ArrayList<>(MORNING_FEATURES.size() + NIGHT_FEATURES.size() + ANYTIME_FEATURES.size());
        all.addAll(MORNING_FEATURES);
        all.addAll(NIGHT_FEATURES);
        all.addAll(ANYTIME_FEATURES);
        ALL_FEATURES = List.copyOf(all);
        Map<String, RiftFeature> byId = new LinkedHashMap<>();
        // Entries are put in ALL_FEATURES order, so if two ever shared an id the later one would
        // replace the earlier in the map while both stayed in ALL_FEATURES; the size check below
        // compares list sizes only and would not catch that.
        for (RiftFeature feature : ALL_FEATURES) {
            byId.put(feature.id(), feature);
        }
        // Map.copyOf gives an unmodifiable map with no defined iteration order.
        FEATURE_BY_ID = Map.copyOf(byId);

        // Fails class loading if entries were added to or removed from a time window.
        if (MORNING_FEATURES.size() != 20 || NIGHT_FEATURES.size() != 48 || ANYTIME_FEATURES.size() != 30) {
            // Thrown from the static initializer, so the first use of the class fails with an
            // initialization error and later uses in the same run fail as well; adding one night
            // entry, for example, makes that list 49 long and trips this check.
            throw new IllegalStateException("Feature counts do not match requested design.");
        }
    }

    /**
     * Private so the catalog is reached only through its static members.
     */
    private RiftFeatureCatalog() {
    }

    /**
     * Every entry goes through this one helper, which appends without checking the window or
     * looking for a repeated id.
     */
    private static void add(List<RiftFeature> list, RiftFeature feature) {
        list.add(feature);
    }

    /**
     * Each factory returns a RiftFeature whose action is a lambda capturing the factory's
     * arguments; nothing is played or sent until that action is called with a player. This one
     * sends only the text, with no sound.
     */
    private static RiftFeature whisper(String id, TimeWindow window, String description, String text) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.whisper(player, text));
    }

    /**
     * Plays the sound at a fixed volume of 1.0 and pitch of 0.8 before the text; unlike
     * soundMessage, the text goes through whisper rather than actionBar.
     */
    private static RiftFeature omen(String id, TimeWindow window, String description, String text, String soundId) {
        return new RiftFeature(id, window, description, player -> {
            RiftScareUtil.playLocalSound(player, soundId, 1.0f, 0.8f);
            RiftScareUtil.whisper(player, text);
        });
    }

    /**
     * Uses the entry's own volume and pitch, then shows the text through actionBar, in that order.
     */
    private static RiftFeature soundMessage(String id, TimeWindow window, String description, String soundId, float volume, float pitch, String text) {
        return new RiftFeature(id, window, description, player -> {
            RiftScareUtil.playLocalSound(player, soundId, volume, pitch);
            RiftScareUtil.actionBar(player, text);
        });
    }

    /**
     * The text travels with the effect into addEffect, so whether and how it is shown is left to
     * RiftScareUtil.
     */
    private static RiftFeature effect(String id, TimeWindow window, String description, String text, MobEffect effect, int duration, int amplifier) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.addEffect(player, effect, duration, amplifier, text));
    }

    /**
     * Every particles entry uses the fixed values 18 and 0.8; combo passes its own 14 and 0.6
     * instead.
     */
    private static RiftFeature particles(String id, TimeWindow window, String description, String text, ParticleOptions particle) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.particles(player, particle, 18, 0.8, text));
    }

    private static RiftFeature square(String id, TimeWindow window, String description, String text, ParticleOptions particle, String soundId) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.squareBurst(player, particle, RiftScareUtil.resolveSoundForCatalog(soundId), text));
    }

    /**
     * Hands the texture path, particle and text straight to imageJumpScare without checking the
     * path here.
     */
    private static RiftFeature imageJump(String id, TimeWindow window, String description, String text, String texturePath, ParticleOptions particle) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.imageJumpScare(player, texturePath, particle, text));
    }

    /**
     * Uses playBehindPlayer instead of playLocalSound, at a fixed volume of 1.0 and pitch of 0.8,
     * then shows the text through actionBar.
     */
    private static RiftFeature footsteps(String id, TimeWindow window, String description, String text, String soundId) {
        return new RiftFeature(id, window, description, player -> {
            RiftScareUtil.playBehindPlayer(player, soundId, 1.0f, 0.8f);
            RiftScareUtil.actionBar(player, text);
        });
    }

    /**
     * The entry's ticks value, such as 20 * 4 = 80 for cold_touch, goes to RiftScareUtil.freeze
     * together with the text.
     */
    private static RiftFeature freeze(String id, TimeWindow window, String description, String text, int ticks) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.freeze(player, ticks, text));
    }

    /**
     * Passes only the player and text; where the thunder happens is decided in
     * RiftScareUtil.nearbyThunder.
     */
    private static RiftFeature thunder(String id, TimeWindow window, String description, String text) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.nearbyThunder(player, text));
    }

    /**
     * Builds the entries whose actions call RiftScareUtil.teleportNearby; see the note on
     * corridor_turn for what is passed.
     */
    private static RiftFeature teleport(String id, TimeWindow window, String description, String text) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.teleportNearby(player, text));
    }

    /**
     * The only factory that uses the five-argument RiftFeature constructor, passing true, so spawn
     * entries are the only ones set apart by that flag.
     */
    private static RiftFeature spawn(String id, TimeWindow window, String description, String text, Supplier<EntityType<? extends Mob>> entityType, int count) {
        return new RiftFeature(id, window, description, player -> RiftScareUtil.spawnMonster(player, entityType, count, text), true);
    }

    /**
     * Runs three steps in order: the sound at a fixed volume of 1.0 and pitch of 0.7, a particle
     * burst with 14 and 0.6, then the effect. Only the addEffect call receives the entry's text.
     */
    private static RiftFeature combo(String id, TimeWindow window, String description, String text, String soundId, ParticleOptions particle, MobEffect effect, int duration, int amplifier) {
        return new RiftFeature(id, window, description, player -> {
            RiftScareUtil.playLocalSound(player, soundId, 1.0f, 0.7f);
            RiftScareUtil.particles(player, particle, 14, 0.6, "");
            RiftScareUtil.addEffect(player, effect, duration, amplifier, text);
        });
    }

    /**
     * Builds a new mutable list on every call, starting with the 30 anytime features and appending
     * morning or night ones when TimeWindow says dayTime falls in those windows. The two checks
     * are independent, so a time matching neither yields only the anytime 30, and a night time
     * yields 30 + 48 = 78 with the anytime entries first. Callers may change the result without
     * touching the catalog.
     */
    public static List<RiftFeature> getEligible(long dayTime) {
        List<RiftFeature> eligible = new ArrayList<>(ANYTIME_FEATURES);
        if (TimeWindow.isMorning(dayTime)) {
            eligible.addAll(MORNING_FEATURES);
        }
        if (TimeWindow.isNight(dayTime)) {
            eligible.addAll(NIGHT_FEATURES);
        }
        return eligible;
    }

    /**
     * Sorts a stream of the map's keys because Map.copyOf has no set key order; Stream.toList
     * returns a new unmodifiable list on each call.
     */
    public static List<String> getAllIds() {
        return FEATURE_BY_ID.keySet().stream().sorted().toList();
    }

    /**
     * Returns null for an id that is not in the catalog, so callers must check the result before
     * using it.
     */
    public static RiftFeature findById(String id) {
        return FEATURE_BY_ID.get(id);
    }

    /**
     * Returns the shared list itself rather than a copy, which is safe only because ALL_FEATURES
     * is already unmodifiable.
     */
    public static List<RiftFeature> getAllFeatures() {
        return ALL_FEATURES;
    }
}
