/*
 * Checks the WBR Beta visitor's behaviour in the hosted world by typing commands through run,
 * ticking the host, and reading both the printed event lines and the live entity list. Distances
 * are measured from x 0.5, z 0.5, the point the visitor walks to. Each summon puts it on x 0.5 at
 * a chosen z, so its distance is the z offset alone. beta() and giftDropped() inspect the level
 * directly, and a null from beta() is how the tests tell that it has gone. Random events are
 * quieted before every test so that only the visitor prints lines.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.Boat;

/** Job 21: the WBR Beta visitor walks to the player, clears its way, drops a gift and leaves. */
class VisitorTest extends HostFixture {
    /**
     * The test appends only z. For example, "20.5" puts the visitor 20 blocks from z 0.5 along a
     * straight line.
     */
    private static final String SUMMON = "summon whispersoftheblackrift:wbr_beta 0.5 64 ";
    private static final String LEFT = "[chat] WBR_Beta left the game";

    @BeforeEach
    void quiet() {
        quietRandomEvents();
    }

    /**
     * Returns the first visitor found, or null once it has been removed from the level.
     */
    private WBRBetaEntity beta() {
        return host.level.entities().stream().filter(WBRBetaEntity.class::isInstance)
                .map(WBRBetaEntity.class::cast).findFirst().orElse(null);
    }

    /**
     * Any item entity counts as the gift, because these tests summon no other items.
     */
    private boolean giftDropped() {
        return host.level.entities().stream().anyMatch(ItemEntity.class::isInstance);
    }

    @Test
    void placedTwentyBlocksAwayItReachesThePlayerDropsAGiftAndLeaves() {
        List<String> printed = run(SUMMON + "20.5", "tick 400");
        String joined = "[chat] WBR_Beta joined the game";
        // Index 1 skips the visitor's own spawn line at index 0, so the second spawn is taken as
        // the gift.
        int gift = printed.indexOf(only(printed, "spawn").get(1));
        int left = printed.indexOf(LEFT);
        assertEquals(1, Collections.frequency(printed, joined));
        assertTrue(printed.indexOf(joined) < gift && gift < left, printed::toString);
        assertTrue(printed.get(gift).startsWith("[spawn] minecraft:item "));
        String[] at = printed.get(gift).split(" ");
        // Words 2 and 4 of a spawn line are x and z. A gift at x 1.3, z 2.4 gives hypot(0.8, 1.9)
        // ≈ 2.06, which passes the 2.5 limit.
        assertTrue(Math.hypot(Double.parseDouble(at[2]) - 0.5, Double.parseDouble(at[4]) - 0.5) <= 2.5);
        // The removal must be the line directly after the leave message.
        assertEquals("[remove] whispersoftheblackrift:wbr_beta", printed.get(left + 1));
        assertNull(beta());
    }

    @Test
    void withNoGiftThisTimeItLeavesWithoutDroppingAnything() {
        run(SUMMON + "6.5");
        // The flag is set before any tick runs, so it is in force before the visitor arrives 6
        // blocks away.
        beta().setNoGiftThisTime(true);
        List<String> printed = run("tick 200");
        assertTrue(printed.contains(LEFT));
        assertEquals(List.of(), only(printed, "spawn"));
    }

    /** A wall is mined, a gap is bridged with its block; bedrock cannot be mined and stops it. */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "stone | 0 64 10 minecraft:stone -> minecraft:air;0 65 10 minecraft:stone -> minecraft:air | true",
        "air | 0 63 10 minecraft:air -> minecraft:cobbled_deepslate | true",
        "bedrock | '' | false"})
    void itClearsItsWayToThePlayer(String block, String expected, boolean arrives) {
        // For air the two setblocks carve y 62 and 63, which is a gap under the walking level. For
        // stone and bedrock they build a wall two high at y 64 and 65. Either way it sits at z 10,
        // between the visitor and the player.
        int y = block.equals("air") ? 62 : 64;
        run("setblock 0 " + y + " 10 " + block, "setblock 0 " + (y + 1) + " 10 " + block);
        List<String> printed = run(SUMMON + "20.5", "tick 400");
        List<String> changes = only(printed, "block");
        // The bedrock case has an empty expected string, and "".split would give one empty
        // element, so the guard skips the loop instead.
        for (String change : expected.isEmpty() ? new String[0] : expected.split(";")) {
            assertTrue(changes.contains("[block] " + change), printed::toString);
        }
        // Bedrock must leave every block as it was, while stone and air must cause at least one
        // change.
        assertEquals(expected.isEmpty(), changes.isEmpty());
        // When the way is blocked it never reaches the player, so no leave message appears within
        // 400 ticks.
        assertEquals(arrives, printed.contains(LEFT));
    }

    @ParameterizedTest
    @CsvSource({"0, 60", "180, 21"})
    void afterTheGiftItLeavesIn60TicksOrSoonerOnceThePlayerLooksAway(String yaw, int ticks) {
        // Yaw 0 faces +z toward the visitor at z 6.5, while yaw 180 looks away from it.
        run("tp 0.5 64 0.5 " + yaw + " 0", SUMMON + "6.5");
        // Ticking one at a time fixes the exact tick of the gift, giving at most 200 tries before
        // the assertion on the next line.
        for (int i = 0; i < 200 && !giftDropped(); i++) {
            host.tick(1);
        }
        assertTrue(giftDropped());
        int after = 0;
        // Counts ticks from the gift until the visitor is gone, capped at 100, which would fail
        // both expected counts.
        while (beta() != null && after < 100) {
            host.tick(1);
            after++;
        }
        assertEquals(ticks, after);
    }

    @Test
    void itRemovesBoatsWithinTenBlocksOnly() {
        // Both boats share the visitor's z of 20.5. The one at x 5.5 is 5 blocks away and the one
        // at x 30.5 is 30 blocks away.
        List<String> printed = run(SUMMON + "20.5", "summon minecraft:boat 5.5 64 20.5",
                "summon minecraft:boat 30.5 64 20.5", "tick 1");
        assertEquals(List.of("[remove] minecraft:boat"), only(printed, "remove"));
        assertEquals(List.of(30.5), host.level.entities().stream().filter(Boat.class::isInstance)
                .map(Entity::m_20185_).toList());
    }

    @ParameterizedTest
    @CsvSource({"95, true", "97, false"})
    void itGoesOnlyForAPlayerWithin96Blocks(double distance, boolean moves) {
        // The visitor is placed 95 or 97 blocks from z 0.5, and a drop in its z after 20 ticks
        // shows that it set off.
        run(SUMMON + (0.5 + distance), "tick 20");
        assertEquals(moves, beta().m_20189_() < 0.5 + distance);
    }

    @Test
    void itTakesNoDamage() {
        // No tick runs, so the checks happen before the visitor can move or leave.
        run(SUMMON + "20.5");
        WBRBetaEntity beta = beta();
        assertFalse(beta.m_6469_(beta.m_269291_().m_269333_(beta), 1000.0F));
        assertEquals(beta.m_21233_(), beta.m_21223_());
        assertTrue(beta.m_6084_());
    }
}
