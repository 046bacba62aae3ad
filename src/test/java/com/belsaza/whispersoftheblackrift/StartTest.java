/*
 * Covers the mod at start-up. It checks entity attribute creation, the spawn egg tab, the world's
 * server config file, the event list command, the operator check on the mod's commands, and the
 * login greeting with its first visit check. Commands go through the host's dispatcher, and login
 * is posted straight to the Forge bus. Results are read from printed lines, registries, config
 * values and the player's persistent data.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.belsaza.whispersoftheblackrift.config.BlackRiftConfig;
import com.belsaza.whispersoftheblackrift.entity.AshenPilgrim;
import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;
import com.belsaza.whispersoftheblackrift.gameplay.RiftFeatureCatalog;
import com.belsaza.whispersoftheblackrift.gameplay.WBRMemoryManager;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;
import com.belsaza.whispersoftheblackrift.registry.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import standin.ModLoader;

class StartTest extends HostFixture {
    /**
     * Persistent-data key that holds the game time of the player's next visit check.
     */
    private static final String NEXT_WBR_CHECK = "blackriftWbrBetaNextCheck";

    private <T extends Entity> T summoned(String id, Class<T> kind) {
        run("summon whispersoftheblackrift:" + id + " 0 64 8");
        // Returns the first entity of the requested class, and throws if none was summoned.
        return host.level.entities().stream().filter(kind::isInstance).map(kind::cast).findFirst().orElseThrow();
    }

    @Test
    void attributeCreationGivesEachMobItsValuesAndAMobWithoutNoneCannotBeMade() {
        AshenPilgrim pilgrim = summoned("ashen_pilgrim", AshenPilgrim.class);
        // The pilgrim has 130 max health and 9 for f_22284_. The beta has 20 and 96 for f_22277_.
        assertEquals(130.0F, pilgrim.m_21233_());
        assertEquals(9.0D, pilgrim.m_21051_(Attributes.f_22284_).getValue());
        WBRBetaEntity beta = summoned("wbr_beta", WBRBetaEntity.class);
        assertEquals(20.0F, beta.m_21233_());
        assertEquals(96.0D, beta.m_21051_(Attributes.f_22277_).getValue());
        // Every one of the mod's 13 types got an entry, so each can be created.
        ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(key -> key.m_135827_().equals(WhispersOfTheBlackRift.MODID))
                .forEach(key -> assertNotNull(ForgeRegistries.ENTITY_TYPES.getValue(key).m_20615_(host.level), key.toString()));
        // The same mob under a type that received no attributes cannot be created.
        EntityType<AshenPilgrim> unlisted = EntityType.Builder.<AshenPilgrim>m_20704_(AshenPilgrim::new, MobCategory.MONSTER)
                .m_20712_("whispersoftheblackrift:unlisted");
        assertThrows(RuntimeException.class, () -> unlisted.m_20615_(host.level));
    }

    @Test
    void theSpawnEggTabGetsTheThirteenEggsInOrderAndNoOtherTabGetsAny() {
        // The 13 mob types, in the order their eggs must appear.
        List<RegistryObject<? extends EntityType<?>>> mobs = List.of(ModEntities.DAWN_WAILER, ModEntities.PALE_WATCHER,
                ModEntities.ASHEN_PILGRIM, ModEntities.SLEEPWALKER, ModEntities.GLOOM_HOWLER, ModEntities.VEIL_REAPER,
                ModEntities.HOLLOW_ARCHER, ModEntities.RIFT_CHANTER, ModEntities.LANTERN_WIDOW, ModEntities.NOCTURNE_CRAWLER,
                ModEntities.WHISPER_MAW, ModEntities.CHAPEL_STRIDER, ModEntities.WBR_BETA);
        List<Item> eggs = ModLoader.tabContents(CreativeModeTabs.f_256731_);
        assertEquals(List.of(ModItems.DAWN_WAILER_SPAWN_EGG.get(), ModItems.PALE_WATCHER_SPAWN_EGG.get(),
                ModItems.ASHEN_PILGRIM_SPAWN_EGG.get(), ModItems.SLEEPWALKER_SPAWN_EGG.get(), ModItems.GLOOM_HOWLER_SPAWN_EGG.get(),
                ModItems.VEIL_REAPER_SPAWN_EGG.get(), ModItems.HOLLOW_ARCHER_SPAWN_EGG.get(), ModItems.RIFT_CHANTER_SPAWN_EGG.get(),
                ModItems.LANTERN_WIDOW_SPAWN_EGG.get(), ModItems.NOCTURNE_CRAWLER_SPAWN_EGG.get(), ModItems.WHISPER_MAW_SPAWN_EGG.get(),
                ModItems.CHAPEL_STRIDER_SPAWN_EGG.get(), ModItems.WBR_BETA_SPAWN_EGG.get()), eggs);
        // Each egg creates the mob at the same position in the list.
        assertEquals(mobs.stream().map(RegistryObject::get).toList(),
                eggs.stream().map(egg -> ((ForgeSpawnEggItem) egg).getType()).toList());
        // Every other creative tab stays empty of the mod's items.
        CreativeModeTabs.all().stream().filter(tab -> tab != CreativeModeTabs.f_256731_)
                .forEach(tab -> assertEquals(List.of(), ModLoader.tabContents(tab), tab.toString()));
    }

    @Test
    void theWorldsServerConfigFileIsReadWithDefaultsForMissingOrOutOfRangeValues() throws Exception {
        assertEquals(List.of("[chat] Event executed: wbr_beta_fake"), only(run("event wbr_beta_fake"), "chat"));
        Path config = world.resolve("serverconfig/whispersoftheblackrift-server.toml");
        Files.createDirectories(config.getParent());
        // Fake events are turned off and the chance is set to 1.5. Since 1.5 is out of range, it
        // reads back as the default 0.30. Keys that are missing keep their defaults: 0.15 and
        // true.
        Files.writeString(config, "[wbr_beta]\nenableFakeEvents = false\nbaseAutoWbrBetaChance = 1.5\n");
        ModLoader.loadServerConfig(world);

        // With fake events off, the same event now fails.
        assertEquals(List.of("[fail] Event could not run: wbr_beta_fake"), run("event wbr_beta_fake"));
        assertEquals(0.30D, BlackRiftConfig.BASE_AUTO_WBR_BETA_CHANCE.get());
        assertEquals(0.15D, BlackRiftConfig.NO_GIFT_CHANCE.get());
        assertTrue(BlackRiftConfig.ENABLE_TORCH_OUTAGE.get());
    }

    @Test
    void eventListAnswersEveryIdSortedAndReturnsTheCount() throws Exception {
        lines.clear();
        // Dispatching directly returns the command's int result, which is the number of ids
        // listed.
        int count = host.dispatcher.execute("event list", new CommandSourceStack(host.player, host.permissionLevel));
        List<String> printed = List.copyOf(lines);
        assertEquals(1, printed.size(), printed.toString());
        assertTrue(printed.get(0).startsWith("[chat] Events: "), printed.get(0));
        List<String> ids = List.of(printed.get(0).substring("[chat] Events: ".length()).split(", "));
        // 110 ids, printed sorted and without duplicates. They include every catalog id and five
        // extra events.
        assertEquals(110, count);
        assertEquals(110, ids.size());
        assertEquals(ids.stream().sorted().distinct().toList(), ids);
        assertTrue(ids.containsAll(RiftFeatureCatalog.getAllIds()));
        assertTrue(ids.containsAll(List.of("wbr_beta", "wbr_beta_memory", "silent_chapel", "scare_full", "scare_flicker")));
    }

    @Test
    void aPlayerWhoIsNoOperatorCannotRunTheModsCommands() {
        // At permission level 0 both commands read as unknown, and exposure stays 0.
        host.permissionLevel = 0;
        assertEquals(List.of("[fail] Unknown command: event silent_chapel", "[fail] Unknown command: wbr exposure set 50"),
                run("event silent_chapel", "wbr exposure set 50"));
        assertEquals(0, WBRMemoryManager.getExposure(host.player));
    }

    @Test
    void loginGreetsThePlayerAndSetsTheFirstVisitCheckOnce() {
        // Printed by the login during startHost. 20 morning plus 30 anytime makes the 50 eligible
        // in the morning, and 48 night plus 30 makes the 78 eligible at night.
        assertTrue(lines.contains("[chat] Whispers of the Black Rift is active: 20 morning events, 48 night events, "
                + "30 anytime events, 12 horror monsters. Use /Event list or /Event <name> to force one event."), lines.toString());
        long loginTime = host.level.m_46467_();
        // The first check is set 12000 ticks after login.
        assertEquals(loginTime + 12000L, host.player.getPersistentData().m_128454_(NEXT_WBR_CHECK));
        // Logging in again later keeps the check already set.
        quietRandomEvents();
        host.tick(100);
        // A second login 100 ticks later must leave the stored check unchanged.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(host.player));
        assertEquals(loginTime + 12000L, host.player.getPersistentData().m_128454_(NEXT_WBR_CHECK));
    }
}
