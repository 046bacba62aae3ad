/*
 * Tests the silent chapel event and SilentChapelBuilder on the level that HostFixture starts. The
 * first test forces the event, then checks the reported centre, the iron door, a wall block and
 * the chest's three stacks with their names and lore. The other two tests call the builder
 * directly: one checks where buildNear puts the centre over an emptied column, and one checks
 * which heights build clears. Blocks are compared as the strings that block returns.
 */
package com.belsaza.whispersoftheblackrift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belsaza.whispersoftheblackrift.gameplay.SilentChapelBuilder;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

class ChapelTest extends HostFixture {
    private String block(int x, int y, int z) {
        return host.level.m_8055_(new BlockPos(x, y, z)).toString();
    }

    private static String json(String text) {
        // Builds a quoted, escaped JSON text component, so Paper becomes "{\"text\":\"Paper\"}".
        // Item tags print names and lore in this form.
        return "\"{\\\"text\\\":\\\"" + text + "\\\"}\"";
    }

    private static String named(String name, String... lore) {
        // Reads only the first two lore lines. Each item checked here has exactly two.
        return "{display:{Name:" + json(name) + ",Lore:[" + json(lore[0]) + ", " + json(lore[1]) + "]}}";
    }

    @Test
    void silentChapelIsBuilt28BlocksAheadWithItsDoorWallsAndChestLoot() {
        // The centre is 28 blocks along z from the origin at y 65. The checks below are offsets
        // from it: the door at z 34, the wall at x -4 and the chest at x 2, z 26.
        assertTrue(run("event silent_chapel").contains("[chat] Silent Chapel built at 0, 65, 28"));
        assertEquals("minecraft:iron_door[facing=south,half=lower,open=false]", block(0, 65, 34));
        assertEquals("minecraft:iron_door[facing=south,half=upper,open=false]", block(0, 66, 34));
        assertEquals("minecraft:deepslate_bricks", block(-4, 66, 28));
        ChestBlockEntity chest = (ChestBlockEntity) host.level.m_7702_(new BlockPos(2, 65, 26));
        ItemStack note = chest.getItem(0), compass = chest.getItem(1), dye = chest.getItem(2);
        assertEquals("1 minecraft:paper", note.toString());
        assertEquals(named("Black Rift Note", "It wrote your name first.", "Do not return after the bell."),
                note.m_41783_().toString());
        assertEquals("1 minecraft:compass", compass.toString());
        assertEquals(named("Cracked Compass", "Needle points where it waited.", "0, 65, 28"), compass.m_41783_().toString());
        assertEquals("8 minecraft:black_dye", dye.toString());
    }

    @Test
    void overAnEmptyColumnTheCentreStaysTwoAboveTheBuildFloor() {
        // Sets every height from -64 to 63 in the x 0, z 28 column to air, leaving nothing for
        // buildNear to stand on.
        for (int y = -64; y < 64; y++) {
            host.level.m_7731_(new BlockPos(0, y, 28), Blocks.f_50016_.m_49966_(), 3);
        }
        // With the column empty, the centre comes out at -62. That is two above -64, the lowest
        // height the loop cleared.
        assertEquals(new BlockPos(0, -62, 28), SilentChapelBuilder.buildNear(host.level, new BlockPos(0, 64, 28)));
    }

    @Test
    void clearingStartsAtTheCentreAndLeavesTheGroundUnderTheFloor() {
        SilentChapelBuilder.build(host.level, new BlockPos(0, 62, 28));
        // At x -5 the block under the centre's height stays dirt, while the centre's own height,
        // 62, is cleared to air.
        assertEquals("minecraft:dirt", block(-5, 61, 28));
        assertEquals("minecraft:air", block(-5, 62, 28));
    }
}
