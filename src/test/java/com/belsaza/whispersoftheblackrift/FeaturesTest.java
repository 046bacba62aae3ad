/*
 * Exercises the server side of the rift features. It covers events forced by id, the scare state
 * they leave in ScareOverlayRenderer's private static fields, and the per-player cooldown stored
 * under RANDOM_EVENT_COOLDOWN. It also covers the catalog's time windows, sound fallback and the
 * scare packet's encode/decode round trip. Random events are driven either by ticking the host or
 * by posting a PlayerTickEvent straight to the Forge bus. Tests that force several events call
 * quietRandomEvents first, so a random event cannot add lines between them.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.belsaza.whispersoftheblackrift.client.overlay.ScareOverlayRenderer;
import com.belsaza.whispersoftheblackrift.gameplay.RiftFeatureCatalog;
import com.belsaza.whispersoftheblackrift.gameplay.RiftScareUtil;
import com.belsaza.whispersoftheblackrift.network.ShowScareOverlayPacket;

import io.netty.buffer.Unpooled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

class FeaturesTest extends HostFixture {
    private static Object overlay(String field) throws Exception {
        // Reads a private static field of ScareOverlayRenderer by name. This is the overlay state
        // the last scare packet set.
        Field f = ScareOverlayRenderer.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    private int cooldown() {
        // The remaining random-event cooldown, as stored in the player's persistent data.
        return host.player.getPersistentData().m_128451_(RANDOM_EVENT_COOLDOWN);
    }

    /** What the player saw, leaving out the client's frames (an earlier test's scare may still be fading). */
    private List<String> seen() {
        // Reads the shared lines list rather than a run result, because host.tick output is not
        // returned by run.
        return lines.stream().filter(line -> !line.startsWith("[overlay]")).toList();
    }

    @Test
    void aCatalogIdRunsItsFeatureOnThePlayer() {
        // A forced feature prints its sound, particles, effect and action-bar text in that order,
        // then a chat confirmation.
        assertEquals(List.of(
                "[sound] minecraft:block.note_block.didgeridoo hostile 0.50 64.50 0.50 1.00 0.70",
                "[particles] minecraft:squid_ink 14 0.50 65.00 0.50",
                "[effect] minecraft:unluck 120 0",
                "[action bar] The square hum returns at the edge of sight.",
                "[chat] Event executed: morning_static"), run("event morning_static"));
    }

    @ParameterizedTest
    @CsvSource({
            "scare_left_flash, left_flash, watcher_face, 8, It peeks in from the left.",
            "scare_right_flash, right_flash, rift_maw, 8, It peeks in from the right.",
            "scare_flicker, flicker, dawn_shade, 10, It flickers between frames.",
            "scare_face_zoom, face_zoom, watcher_face, 18, It fills the whole screen.",
            "scare_full, full, rift_manifestation_full, 18, The rift opens in full view."})
    void aScareIdSendsTheOverlayWithItsPatternDurationAndCaption(String id, String pattern, String texture,
                                                                 int duration, String caption) throws Exception {
        List<String> printed = run("event " + id);
        // Every scare id produces exactly 16 particle lines.
        assertEquals(16, only(printed, "particles").size());
        assertEquals(List.of("[action bar] " + caption), only(printed, "action bar"));
        // The texture path is built from the CSV name under textures/gui/scares. Every scare
        // reports the same 1365 by 2048 size.
        assertEquals(new ResourceLocation(WhispersOfTheBlackRift.MODID, "textures/gui/scares/" + texture + ".png"),
                overlay("currentTexture"));
        assertEquals(pattern, overlay("pattern"));
        assertEquals(caption, overlay("caption"));
        assertEquals(duration, overlay("totalTicks"));
        assertEquals(1365, overlay("textureWidth"));
        assertEquals(2048, overlay("textureHeight"));
    }

    @Test
    void aRandomEventFiresOnPlayerTicksWhenTheCooldownRunsOut() {
        // Day time 14000 falls in the night window, which the window test shows runs from 13000 to
        // 22999.
        host.level.setDayTime(14000);
        // A cooldown of 3 lets three ticks count it down to 0 without firing. The fourth tick
        // fires and sets a fresh positive cooldown.
        host.player.getPersistentData().m_128405_(RANDOM_EVENT_COOLDOWN, 3);
        lines.clear();
        host.tick(3);
        assertEquals(List.of(), seen());
        assertEquals(0, cooldown());
        host.tick(1);
        assertFalse(seen().isEmpty());
        assertTrue(cooldown() > 0);
    }

    @Test
    void spectatorsAndTheDeadNeitherTriggerNorCountDown() {
        // The cooldown of 1 must survive 40 ticks as a spectator and 40 more at zero health, still
        // untouched.
        host.player.getPersistentData().m_128405_(RANDOM_EVENT_COOLDOWN, 1);
        host.player.setSpectator(true);
        lines.clear();
        host.tick(40);
        host.player.setSpectator(false);
        host.player.m_21153_(0.0F);
        host.tick(40);
        assertEquals(List.of(), seen());
        assertEquals(1, cooldown());
    }

    @Test
    void aWhisperAnEffectAndASpawnShowTheirResult() {
        quietRandomEvents();
        assertEquals("[chat] The light is lying to you.", run("event dawn_whisper").get(0));
        assertEquals(List.of("[effect] minecraft:slowness 120 0", "[action bar] Your breath fogs even under the sun."),
                run("event pale_breeze").subList(0, 2));
        assertTrue(host.player.hasEffect(MobEffects.f_19597_));
        // Each forced spawn adds one pilgrim, so ten calls leave exactly ten mobs.
        for (int i = 0; i < 10; i++) {
            assertEquals("[chat] An Ashen Pilgrim crosses the nearest path.", only(run("event ashen_pilgrim_spawn"), "chat").get(0));
        }
        List<Mob> mobs = host.level.entities().stream().filter(Mob.class::isInstance).map(Mob.class::cast).toList();
        assertEquals(10, mobs.size());
        for (Mob mob : mobs) {
            assertEquals("whispersoftheblackrift:ashen_pilgrim", mob.m_6095_().id().toString());
            // Each pilgrim already targets the player and carries the blackrift_spawned mark set
            // to 1.
            assertSame(host.player, mob.m_5448_());
            assertEquals(1, mob.getPersistentData().m_128451_("blackrift_spawned"));
            BlockPos pos = mob.m_20183_();
            // Each must be within 8 blocks on x and z of the player at 0.5, 0.5.
            assertTrue(Math.abs(mob.m_20185_() - 0.5) <= 8 && Math.abs(mob.m_20189_() - 0.5) <= 8, pos.toString());
            // The block below must pass the m_60804_ check, and its own position and the one above
            // must both pass m_46859_.
            assertTrue(host.level.m_8055_(pos.m_7495_()).m_60804_(host.level, pos.m_7495_()), pos.toString());
            assertTrue(host.level.m_46859_(pos) && host.level.m_46859_(pos.m_7494_()), pos.toString());
        }
    }

    @Test
    void catalogSoundsResolveToTheirVanillaEventsAndUnknownIdsFallBack() {
        quietRandomEvents();
        assertEquals("[sound] minecraft:block.bell.resonate hostile 0.50 64.50 0.50 1.20 0.60", run("event sunless_bell").get(0));
        Set<String> played = new TreeSet<>();
        for (String id : RiftFeatureCatalog.getAllIds()) {
            // Word 1 of each sound line, with the minecraft: prefix stripped, collects every sound
            // the catalog plays.
            only(run("event " + id), "sound").forEach(line -> played.add(line.split(" ")[1].substring("minecraft:".length())));
        }
        // The 21 distinct vanilla sound events the whole catalog uses.
        assertEquals(new TreeSet<>(List.of("ambient.cave", "block.bell.resonate", "block.chain.step",
                "entity.enderman.scream", "block.glass.break", "block.iron_door.close", "block.note_block.bass",
                "block.note_block.bell", "block.note_block.chime", "block.note_block.didgeridoo",
                "entity.phantom.ambient", "entity.phantom.flap", "entity.skeleton.ambient", "particle.soul_escape",
                "entity.spider.ambient", "entity.spider.step", "block.wooden_door.close", "entity.zombie.ambient",
                "entity.zombie.attack_iron_door", "entity.lightning_bolt.thunder", "entity.lightning_bolt.impact")), played);
        // Both a well-formed id that is not in the catalog's set and a malformed string fall back
        // to ambient.cave.
        for (String unknown : List.of("minecraft:block.bell.ring", "Not An Id!")) {
            assertEquals("minecraft:ambient.cave", RiftScareUtil.resolveSoundForCatalog(unknown).m_11660_().toString());
        }
    }

    @Test
    void theScarePacketSurvivesItsRoundTrip() {
        // Non-ASCII text, an empty string and a height of 70000 must all decode to an equal
        // packet.
        ShowScareOverlayPacket sent = new ShowScareOverlayPacket("textures/gui/scares/rift_maw.png", 300, 70000, 18,
                "Ça te regarde — 目", "");
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        ShowScareOverlayPacket.encode(sent, buffer);
        assertEquals(sent, ShowScareOverlayPacket.decode(buffer));
        // Decoding must consume every byte that encode wrote.
        assertEquals(0, buffer.readableBytes());
    }

    @ParameterizedTest
    @CsvSource({"0, 50", "5999, 50", "6000, 30", "12999, 30", "13000, 78", "22999, 78", "23000, 30", "25000, 50",
            "38000, 78"})
    void eligibleFeaturesFollowTheTimeWindow(long dayTime, int count) {
        assertEquals(count, RiftFeatureCatalog.getEligible(dayTime).size());
    }

    @ParameterizedTest
    @CsvSource({"1000, 120, 260", "14000, 80, 200", "8000, 150, 320", "23500, 150, 320"})
    void theNextCooldownFallsInTheWindowsRange(long dayTime, int low, int high) {
        host.level.setDayTime(dayTime);
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 60; i++) {
            // Zeroing the cooldown and posting one end-phase tick makes the handler fire and draw
            // a new cooldown.
            host.player.getPersistentData().m_128405_(RANDOM_EVENT_COOLDOWN, 0);
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, host.player));
            int next = cooldown();
            assertTrue(next >= low && next <= high, dayTime + ": " + next);
            seen.add(next);
        }
        // More than 10 distinct values over 60 draws shows the cooldown is drawn across the range,
        // not fixed.
        assertTrue(seen.size() > 10, seen.toString());
    }

    @Test
    void anUnknownIdFailsAndAMixedCaseIdRuns() {
        // An unknown id fails and is echoed as typed. A mixed-case known id runs and is confirmed
        // in lower case.
        assertEquals(List.of("[fail] Unknown event: No_Such_Event"), run("event No_Such_Event"));
        assertEquals(List.of("[chat] The light is lying to you.", "[chat] Event executed: dawn_whisper"),
                run("event Dawn_WHISPER"));
    }
}
