/*
 * Exercises the mod's WBR Beta events, its exposure, memory and trace commands, and its timed
 * torch and silhouette effects, all driven through the host fixture's run and tick. Before each
 * test the static maps in WBRRuntimeEffects are emptied by reflection, because static state
 * outlives a single test's world. Configuration is changed by writing the server TOML into the
 * world folder and reloading it. Random outcomes are pinned by giving the player a seeded random
 * whose first float falls in a chosen range. Assertions read printed lines of one kind through
 * only, together with the pending and memory state that WBRBetaSpawner and WBRMemoryManager
 * expose.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.belsaza.whispersoftheblackrift.gameplay.WBRBetaSpawner;
import com.belsaza.whispersoftheblackrift.gameplay.WBRMemoryManager;
import com.belsaza.whispersoftheblackrift.gameplay.WBRRuntimeEffects;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;

import standin.ModLoader;

class WbrEventsTest extends HostFixture {
    /**
     * Both sounds are expected at 0.50 64.00 0.50, the player's spot.
     */
    private static final String FOOTSTEP = "[sound] whispersoftheblackrift:wbr_footstep hostile 0.50 64.00 0.50 1.00 1.00";
    private static final String HORROR = "[sound] whispersoftheblackrift:wbr_beta_horror_sound hostile 0.50 64.00 0.50 1.00 1.00";

    /** WBRRuntimeEffects keeps its torch restores and silhouette expiries in static maps: start each test without them. */
    @BeforeEach
    void forgetRuntimeEffects() throws Exception {
        for (String name : new String[] {"TORCH_RESTORES", "SILHOUETTE_EXPIRES"}) {
            // Looked up by name, so renaming either field makes getDeclaredField throw and every
            // test fails in setup. get(null) works only because the fields are static.
            Field field = WBRRuntimeEffects.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        }
        quietRandomEvents();
    }

    private void config(String values) throws Exception {
        // Each call rewrites the whole file, so keys from an earlier call are lost. The semicolons
        // let one CSV cell carry several lines, as in "a = 1;b = 2".
        Path dir = Files.createDirectories(world.resolve("serverconfig"));
        Files.writeString(dir.resolve("whispersoftheblackrift-server.toml"), "[wbr_beta]\n" + values.replace(';', '\n'));
        ModLoader.loadServerConfig(world);
    }

    /** Gives the player a random whose next float lies in (lo, hi): the automatic roll's outcome is then certain. */
    private void nextRollBetween(float lo, float hi) throws Exception {
        // Tries seeds 0, 1, 2 and so on until the first float lies strictly inside (lo, hi), and
        // the loop condition does all the work. If hi ≤ lo, no seed fits and the loop never ends.
        long seed = 0;
        for (float f = new Random(seed).nextFloat(); f <= lo || f >= hi; f = new Random(++seed).nextFloat()) {
        }
        // Replaces the player's own random field, and the search above uses java.util.Random for
        // the matching seed.
        Field field = Entity.class.getDeclaredField("random");
        field.setAccessible(true);
        field.set(host.player, RandomSource.create(seed));
    }

    /** The spawn line's block column lies 30 to 50 blocks (give or take the flooring) from x, z. */
    private static void assertAway(String spawnLine, double x, double z) {
        String[] words = spawnLine.split(" ");
        // The block column's centre is compared with x + 0.5, z + 0.5. For example, x 40, z 0 from
        // 0, 0 gives hypot(39.5, -0.5) ≈ 39.5, which passes, and 29 to 51 allows for one block of
        // flooring either way.
        double d = Math.hypot(Double.parseDouble(words[2]) - 0.5 - x, Double.parseDouble(words[4]) - 0.5 - z);
        assertTrue(d >= 29 && d <= 51, spawnLine);
    }

    @Test
    void wbrBetaWarnsThenArrivesWhereItsSilhouetteStood600TicksLater() {
        // A torch 3 blocks from the player is in reach of the warning's torch outage.
        run("setblock 3 64 3 minecraft:torch");
        List<String> out = run("event wbr_beta");
        assertTrue(out.containsAll(List.of(FOOTSTEP, "[block] 3 64 3 minecraft:torch -> whispersoftheblackrift:unlit_torch")), out::toString);
        String silhouette = only(out, "spawn").get(0);
        assertAway(silhouette, 0, 0);
        assertEquals(List.of("[chat] Event executed: wbr_beta"), only(out, "chat"));
        // A second full visit while one is pending fails, and the message names the event that was
        // asked for.
        assertEquals(List.of("[fail] A WBR_Beta visit is already pending: wbr_beta_full"), run("event wbr_beta_full"));
        // Tick 599 brings nothing, and the 600th tick brings the visit.
        assertEquals(List.of(), only(run("tick 599"), "spawn"));
        out = run("tick 1");
        assertEquals(List.of(silhouette), only(out, "spawn"));
        assertTrue(out.containsAll(List.of(HORROR, "[chat] WBR_Beta joined the game")), out::toString);
        // Not pending any more, but a WBR Beta within 96 blocks refuses another visit.
        assertEquals(List.of("[fail] Event could not run: wbr_beta"), run("event wbr_beta"));
    }

    @Test
    void memoryVisitGoesToTheRememberedPlaceAndFailsWithNone() {
        // With nothing remembered yet, the memory visit has no place to go.
        assertEquals(List.of("[fail] Event could not run: wbr_beta_memory"), run("event wbr_beta_memory"));
        // The single tick lets the new respawn point be remembered.
        run("spawnpoint 300 64 0", "tick 1");
        List<String> out = run("event wbr_beta_memory");
        assertAway(only(out, "spawn").get(0), 300, 0);
        // The stone-break sound is played at the block centre of the remembered respawn, 300.50
        // 64.50 0.50.
        assertTrue(out.contains("[sound] minecraft:block.stone.break hostile 300.50 64.50 0.50 1.00 0.65"), out::toString);
        assertEquals(List.of("[fail] A WBR_Beta visit is already pending: wbr_beta_memory"), run("event wbr_beta_memory"));
    }

    @Test
    void teasersScheduleNoVisitAndTheConfigTurnsThemOff() throws Exception {
        run("setblock 3 64 3 minecraft:torch");
        // The torch event prints exactly two lines: the torch goes unlit, then the success
        // message.
        assertEquals(List.of("[block] 3 64 3 minecraft:torch -> whispersoftheblackrift:unlit_torch", "[chat] Event executed: wbr_beta_torch"),
                run("event wbr_beta_torch"));
        List<String> out = run("event wbr_beta_silhouette", "event wbr_beta_fake");
        assertTrue(out.contains(FOOTSTEP) && out.contains("[chat] Event executed: wbr_beta_fake"), out::toString);
        assertAway(only(out, "spawn").get(0), 0, 0);
        // Neither teaser leaves a visit pending.
        assertFalse(WBRBetaSpawner.isPending(host.player));
        // Both switches are set in one call, because a second call would overwrite the first.
        config("enableFakeEvents = false;enableTorchOutage = false");
        assertEquals(List.of("[fail] Event could not run: wbr_beta_fake", "[fail] Event could not run: wbr_beta_torch"),
                run("event wbr_beta_fake", "event wbr_beta_torch"));
    }

    @Test
    void exposureGetSetClear() {
        // The argument's upper bound of 100 refuses 150 with a fail line.
        assertEquals(List.of("[chat] Rift exposure set to 40", "[chat] Rift exposure: 40",
                        "[fail] Integer must not be more than 100, found 150", "[chat] Rift exposure cleared", "[chat] Rift exposure: 0"),
                run("wbr exposure set 40", "wbr exposure get", "wbr exposure set 150", "wbr exposure clear", "wbr exposure get"));
    }

    @Test
    void memoryGetSetClear() {
        assertEquals(List.of("[chat] WBR memory | respawn=none, loiter=none", "[chat] WBR memory respawn set to 5, 64, 7",
                        "[chat] WBR memory loiter set to -20, 64, 3", "[chat] WBR memory | respawn=5, 64, 7, loiter=-20, 64, 3",
                        "[chat] WBR memory cleared", "[chat] WBR memory | respawn=none, loiter=none"),
                only(run("wbr memory get", "tp 5 64 7", "wbr memory set respawn_here", "tp -20 64 3", "WBR memory set loiter_here",
                        "wbr memory get", "wbr memory clear", "wbr memory get"), "chat").stream()
                        .filter(line -> !line.startsWith("[chat] Teleported")).toList());
    }

    @Test
    void tracesUnlightTorchesOpenDoorsAndMarkChestsAndBedsTowardThePlayer() {
        // With no memory, each trace target fails with its own message.
        assertEquals(List.of("[fail] No remembered respawn position.", "[fail] No remembered loiter position.", "[fail] No remembered place available."),
                run("wbr trace respawn", "wbr trace loiter", "wbr trace remembered"));
        // Around a player at 0, 64, 0, the torch and door are 3 blocks away and the chest and bed
        // are 5 blocks away.
        run("setblock 0 64 -3 minecraft:torch", "setblock -3 64 0 minecraft:oak_door", "setblock 0 64 5 minecraft:chest", "setblock 5 64 0 minecraft:red_bed");
        List<String> out = run("wbr trace here");
        // The torch is unlit and the door is opened in place. The chest at 0 64 5 and the bed at 5
        // 64 0 are each marked by cobbled deepslate on the block one step toward the player, at 0
        // 64 4 and 4 64 0.
        assertEquals(Set.of("[block] 0 64 -3 minecraft:torch -> whispersoftheblackrift:unlit_torch",
                "[block] -3 64 0 minecraft:oak_door[facing=north,half=lower,open=false] -> minecraft:oak_door[facing=north,half=lower,open=true]",
                "[block] 0 64 4 minecraft:air -> minecraft:cobbled_deepslate",
                "[block] 4 64 0 minecraft:air -> minecraft:cobbled_deepslate"), Set.copyOf(only(out, "block")));
        assertEquals(List.of("[chat] WBR traces spawned at 0, 64, 0"), only(out, "chat"));
    }

    /**
     * The first roll comes 12000 ticks after login (exposure has grown 9 times by then, if enabled); the chance is
     * base + exposure x 0.003, at most 0.85; none with automatic visits off.
     */
    @ParameterizedTest
    @CsvSource({
        "baseAutoWbrBetaChance = 0.1, 9, 50, 0.20, 0.24, 1",
        "baseAutoWbrBetaChance = 0.1, 9, 50, 0.26, 0.30, 0",
        "baseAutoWbrBetaChance = 0.1;enableExposure = false, 0, 50, 0.20, 0.24, 0",
        "baseAutoWbrBetaChance = 0.95, 9, 0, 0.86, 0.94, 0",
        "enableAutoWbrBeta = false, 9, 0, 0.00, 0.05, 0",
    })
    void automaticVisitRollsEvery12000Ticks(String values, int grown, int exposure, float lo, float hi, int visits) throws Exception {
        config(values);
        // The first roll has not come yet, so 11999 ticks bring no spawn.
        assertEquals(List.of(), only(run("tick 11999"), "spawn"));
        assertEquals(List.of("[chat] Rift exposure: " + grown), run("wbr exposure get"));
        // Exposure is set after growth so that the roll uses the chosen value.
        run("wbr exposure set " + exposure);
        // With base 0.1 and exposure 50, the chance is 0.1 + 50 × 0.003 = 0.25, so a roll in
        // (0.20, 0.24) visits and one in (0.26, 0.30) does not. With exposure off, the chance
        // stays 0.1. A base of 0.95 is capped at 0.85, so a roll of 0.86 to 0.94 misses.
        nextRollBetween(lo, hi);
        // This is tick 12000, the roll.
        List<String> out = run("tick 1");
        assertEquals(visits, only(out, "spawn").size(), out::toString);
        assertEquals(visits == 1, WBRBetaSpawner.isPending(host.player));
    }

    @Test
    void aPendingVisitArrivesWithAutomaticVisitsOff() throws Exception {
        config("enableAutoWbrBeta = false");
        run("event wbr_beta");
        // Turning off automatic visits does not cancel one already pending, so it still arrives on
        // tick 600.
        assertTrue(run("tick 600").contains(HORROR));
    }

    @Test
    void memoryKeepsTheRespawnALoiterSpotAndGrowingExposure() {
        // The player stands at 3 64 0 for 299 ticks, and no loiter spot is recorded yet.
        run("spawnpoint 10 64 10", "tick 300", "tp 3 64 0", "tick 299");
        assertEquals(List.of("[chat] WBR memory | respawn=10, 64, 10, loiter=none"), run("wbr memory get"));
        // The 300th tick in place records the loiter spot.
        run("tick 1");
        assertEquals(List.of("[chat] WBR memory | respawn=10, 64, 10, loiter=3, 64, 0"), run("wbr memory get"));
        // By now 300 + 299 + 1 + 600 = 1200 ticks have passed since login, and exposure is still
        // 0.
        run("tick 600");
        assertEquals(List.of("[chat] Rift exposure: 0"), run("wbr exposure get"));
        // The first rise comes on tick 1201.
        run("tick 1");
        assertEquals(List.of("[chat] Rift exposure: 1"), run("wbr exposure get"));
        // Exposure stays at 100 after another 1200 ticks, so it grows no higher than that.
        run("wbr exposure set 100", "tick 1200");
        assertEquals(List.of("[chat] Rift exposure: 100"), run("wbr exposure get"));
    }

    @Test
    void torchesComeBackAfter200TicksUnlessReplacedAndSilhouettesGoAfter100() {
        // A wall torch facing east is set straight into the level at 5 64 0, 5 blocks from the
        // player.
        host.level.m_7731_(new BlockPos(5, 64, 0), Blocks.f_50082_.m_49966_().m_61124_(WallTorchBlock.f_58119_, Direction.EAST), 3);
        // The torch at -3 64 3 is replaced with stone after being unlit, so it must not be
        // restored.
        run("setblock 3 64 3 minecraft:torch", "setblock -3 64 3 minecraft:torch", "event wbr_beta_silhouette", "setblock -3 64 3 minecraft:stone");
        assertEquals(List.of(), only(run("tick 99"), "remove"));
        // The silhouette is removed on tick 100.
        assertEquals(List.of("[remove] whispersoftheblackrift:wbr_beta"), only(run("tick 1"), "remove"));
        assertEquals(List.of(), only(run("tick 99"), "block"));
        assertEquals(Set.of("[block] 3 64 3 whispersoftheblackrift:unlit_torch -> minecraft:torch",
                "[block] 5 64 0 whispersoftheblackrift:unlit_wall_torch[facing=east] -> minecraft:wall_torch[facing=east]"),
                Set.copyOf(only(run("tick 1"), "block")));
    }

    @Test
    void aLoiterSpotWithin4BlocksOfTheRespawnIsNoSecondPlaceAndEitherPlaceIsChosen() {
        BlockPos respawn = new BlockPos(10, 64, 10);
        // A loiter spot 2 and 3 blocks from the respawn in x and z is not kept as a second place.
        run("tp 10 64 10", "wbr memory set respawn_here", "tp 12 64 13", "wbr memory set loiter_here");
        assertEquals(List.of(respawn), WBRMemoryManager.getRememberedPlaces(host.player));
        // At 16 64 10, 6 blocks from the respawn, the loiter spot counts as a second place.
        run("tp 16 64 10", "wbr memory set loiter_here");
        assertEquals(List.of(respawn, new BlockPos(16, 64, 10)), WBRMemoryManager.getRememberedPlaces(host.player));
        Set<BlockPos> chosen = new HashSet<>();
        // Draws continue until both places have been seen, or 200 draws pass. If one place is
        // never chosen, the set comparison below fails.
        for (int i = 0; i < 200 && chosen.size() < 2; i++) {
            chosen.add(WBRMemoryManager.chooseRememberedPlace(host.player, host.player.m_217043_()));
        }
        assertEquals(Set.copyOf(WBRMemoryManager.getRememberedPlaces(host.player)), chosen);
    }
}
