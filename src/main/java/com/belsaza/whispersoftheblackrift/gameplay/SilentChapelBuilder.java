/*
 * Builds a fixed chapel by setting blocks relative to an origin 4 blocks west and 6 north of a
 * centre point. buildNear first lifts the centre onto the surface at the anchor column. build
 * clears a box, then places the floor, the 6-high wall shell with its openings, a two-layer roof,
 * the outside steps, the interior rows and the arrangement by the far wall. Last come the chest,
 * filled from WBRBetaLoot, and the door. Later placements overwrite earlier ones, so the order of
 * steps decides which block stays where two overlap.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SilentChapelBuilder {
    private SilentChapelBuilder() {
    }

    public static BlockPos buildNear(ServerLevel level, BlockPos anchor) {
        int groundY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, anchor.m_123341_(), anchor.m_123343_());
        // The centre sits one above the anchor column's heightmap value, but never below
        // m_141937_() + 2, so the floor row at y-1 stays above m_141937_().
        BlockPos center = new BlockPos(anchor.m_123341_(), Math.max(level.m_141937_() + 2, groundY + 1), anchor.m_123343_());
        build(level, center);
        return center;
    }

    public static void build(ServerLevel level, BlockPos center) {
        // Origin is the footprint's minimum corner; a centre at (cx, cy, cz) gives origin (cx-4,
        // cy, cz-6), so offset x=4, z=6 is the middle of the 9 by 13 footprint.
        BlockPos origin = center.m_7918_(-4, 0, -6);

        // Clears from (-1,0,-1) to (9,10,13) relative to origin, one block beyond the footprint on
        // each side. Floor and step blocks at y -1 lie outside this box and are simply
        // overwritten.
        clearArea(level, origin.m_7918_(-1, 0, -1), origin.m_7918_(9, 10, 13));

        for (int x = 0; x < 9; x++) {
            for (int z = 0; z < 13; z++) {
                BlockPos floor = origin.m_7918_(x, -1, z);
                // The outer ring of the floor uses one block and the inner 7 by 11 another. The
                // x=4, z=8..12 strip gets a block on top, and its z=12 cell is replaced later by
                // the door.
                level.m_7731_(floor, x == 0 || x == 8 || z == 0 || z == 12
                        ? Blocks.f_152589_.m_49966_()
                        : Blocks.f_152555_.m_49966_(), 3);
                if (x == 4 && z > 7) {
                    level.m_7731_(floor.m_7494_(), Blocks.f_152559_.m_49966_(), 3);
                }
            }
        }

        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < 9; x++) {
                for (int z = 0; z < 13; z++) {
                    // Numerically, the door gap at x=4, z=12 spans y 0..2 and the window gap at
                    // x=4, z=0 spans y 2..3.
                    boolean wall = x == 0 || x == 8 || z == 0 || z == 12;
                    // Leave openings for the front door and the window above the altar.
                    if (!wall || (x == 4 && z == 12 && y < 3) || (x == 4 && z == 0 && y > 1 && y < 4)) {
                        continue;
                    }
                    // The top wall row at y=5 uses a different block; rows 0..4 reuse the outer
                    // floor block.
                    BlockState state = y == 5 ? Blocks.f_50735_.m_49966_() : Blocks.f_152589_.m_49966_();
                    // Four cells, x 0 or 8 at z 3 or 9 on y=2, get a third block type.
                    if ((x == 0 || x == 8) && (z == 3 || z == 9) && y == 2) {
                        state = Blocks.f_152593_.m_49966_();
                    }
                    level.m_7731_(origin.m_7918_(x, y, z), state, 3);
                }
            }
        }

        // Two roof layers: y=6 covers x 1..7 and z 1..11 inside the walls, and y=7 covers the
        // smaller x 2..6 and z 2..10, an inset of one block.
        for (int x = 1; x < 8; x++) {
            for (int z = 1; z < 12; z++) {
                level.m_7731_(origin.m_7918_(x, 6, z), Blocks.f_152561_.m_49966_(), 3);
            }
        }
        for (int x = 2; x < 7; x++) {
            for (int z = 2; z < 11; z++) {
                level.m_7731_(origin.m_7918_(x, 7, z), Blocks.f_50735_.m_49966_(), 3);
            }
        }

        // Four SOUTH-facing blocks at (4,-1,12), (4,0,13), (4,1,14) and (4,2,15), each one higher
        // and one farther south; the first replaces the floor cell under the door.
        for (int i = 0; i < 4; i++) {
            level.m_7731_(origin.m_7918_(4, i - 1, 12 + i), Blocks.f_152590_.m_49966_()
                    .m_61124_(HorizontalDirectionalBlock.f_54117_, Direction.SOUTH), 3);
        }

        // Two rows of five, at x=2 and x=6 on z = 2, 4, 6, 8, 10.
        for (int z = 2; z < 11; z += 2) {
            level.m_7731_(origin.m_7918_(2, 0, z), Blocks.f_152592_.m_49966_(), 3);
            level.m_7731_(origin.m_7918_(6, 0, z), Blocks.f_152592_.m_49966_(), 3);
        }
        // A three-high stack at x=4, z=2 with blocks on both sides at y=2, plus two floor-level
        // blocks at z=1 in front of the window wall.
        level.m_7731_(origin.m_7918_(4, 0, 2), Blocks.f_50735_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(4, 1, 2), Blocks.f_50737_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(4, 2, 2), Blocks.f_50684_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(3, 2, 2), Blocks.f_152482_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(5, 2, 2), Blocks.f_152482_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(3, 0, 1), Blocks.f_50730_.m_49966_(), 3);
        level.m_7731_(origin.m_7918_(5, 0, 1), Blocks.f_50730_.m_49966_(), 3);

        // The chest at (6,0,4) overwrites the row block just placed at that same spot.
        BlockPos chestPos = origin.m_7918_(6, 0, 4);
        level.m_7731_(chestPos, Blocks.f_50087_.m_49966_().m_61124_(ChestBlock.f_51478_, Direction.WEST), 3);
        BlockEntity be = level.m_7702_(chestPos);
        // Slots are filled only when the block entity read back is a ChestBlockEntity; the compass
        // lore receives the centre, not the origin.
        if (be instanceof ChestBlockEntity chest) {
            chest.m_6836_(0, WBRBetaLoot.createRiftNoteStack());
            chest.m_6836_(1, WBRBetaLoot.createCrackedCompassStack(center));
            chest.m_6836_(2, new ItemStack(Items.f_42498_, 8));
        }

        BlockPos doorLower = origin.m_7918_(4, 0, 12);
        // Both door halves are set separately, lower at y=0 and upper at y=1, facing SOUTH, inside
        // the z=12 wall gap.
        level.m_7731_(doorLower, Blocks.f_50166_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.LOWER), 3);
        level.m_7731_(doorLower.m_7494_(), Blocks.f_50166_.m_49966_()
                .m_61124_(DoorBlock.f_52726_, Direction.SOUTH)
                .m_61124_(DoorBlock.f_52730_, DoubleBlockHalf.UPPER), 3);
    }

    private static void clearArea(ServerLevel level, BlockPos min, BlockPos max) {
        // Sets Blocks.f_50016_ only where the current state fails m_60795_, leaving positions that
        // already pass untouched.
        for (BlockPos pos : BlockPos.m_121940_(min, max)) {
            if (!level.m_8055_(pos).m_60795_()) {
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
            }
        }
    }
}
