/*
 * Tracks per-player memories in the persistent tag. On each tick it copies the respawn position,
 * records a loiter spot once the player stays near one anchor long enough, and raises an exposure
 * score over time. WBRBetaSpawner calls tick on every qualifying player tick, reads places through
 * chooseRememberedPlace and reads exposure through getExposure. The remaining methods set, clear
 * or read the same keys directly.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import com.belsaza.whispersoftheblackrift.config.BlackRiftConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

public final class WBRMemoryManager {
    private static final String RESPAWN_POS_KEY = "blackriftMemoryRespawnPos";
    private static final String LOITER_POS_KEY = "blackriftMemoryLoiterPos";
    /**
     * The anchor and the tick counter measure how long the player has stayed near one point.
     */
    private static final String LOITER_ANCHOR_KEY = "blackriftMemoryLoiterAnchor";
    private static final String LOITER_TICKS_KEY = "blackriftMemoryLoiterTicks";
    private static final String EXPOSURE_KEY = "blackriftExposure";
    private static final String NEXT_EXPOSURE_GAIN_KEY = "blackriftNextExposureGain";
    /**
     * Staying 600 ticks near one anchor makes a loiter spot, and exposure rises by one every 1200
     * ticks.
     */
    private static final int LOITER_THRESHOLD_TICKS = 20 * 30;
    private static final int EXPOSURE_GAIN_INTERVAL_TICKS = 20 * 60;

    private WBRMemoryManager() {
    }

    public static void tick(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();

        // Overwrites the remembered respawn on each tick while m_8961_ is non-null; a null result
        // keeps the last stored one.
        if (player.m_8961_() != null) {
            data.m_128356_(RESPAWN_POS_KEY, player.m_8961_().m_121878_());
        }

        BlockPos current = player.m_20183_();
        if (!data.m_128441_(LOITER_ANCHOR_KEY)) {
            data.m_128356_(LOITER_ANCHOR_KEY, current.m_121878_());
            data.m_128405_(LOITER_TICKS_KEY, 0);
        }

        BlockPos anchor = BlockPos.m_122022_(data.m_128454_(LOITER_ANCHOR_KEY));
        // Within distance 4 of the anchor the counter grows, and from 600 on the current position
        // is stored every tick, so the loiter spot follows small moves. Stepping farther resets
        // the anchor to the current position and the count to zero.
        if (anchor.m_123314_(current, 4.0D)) {
            int ticks = data.m_128451_(LOITER_TICKS_KEY) + 1;
            data.m_128405_(LOITER_TICKS_KEY, ticks);
            if (ticks >= LOITER_THRESHOLD_TICKS) {
                data.m_128356_(LOITER_POS_KEY, current.m_121878_());
            }
        } else {
            data.m_128356_(LOITER_ANCHOR_KEY, current.m_121878_());
            data.m_128405_(LOITER_TICKS_KEY, 0);
        }

        if (BlackRiftConfig.ENABLE_EXPOSURE.get()) {
            long now = player.m_284548_().m_46467_();
            // On the first tick with exposure on, gainAt is one interval ahead and gets stored.
            // Later ticks wait for it to pass, then add one point (capped at 100) and set the next
            // gain 1200 ticks on, so going from 0 to 100 takes 100 gains.
            long gainAt = data.m_128441_(NEXT_EXPOSURE_GAIN_KEY) ? data.m_128454_(NEXT_EXPOSURE_GAIN_KEY) : now + EXPOSURE_GAIN_INTERVAL_TICKS;
            if (now >= gainAt) {
                data.m_128405_(EXPOSURE_KEY, Math.min(100, data.m_128451_(EXPOSURE_KEY) + 1));
                data.m_128356_(NEXT_EXPOSURE_GAIN_KEY, now + EXPOSURE_GAIN_INTERVAL_TICKS);
            } else if (!data.m_128441_(NEXT_EXPOSURE_GAIN_KEY)) {
                data.m_128356_(NEXT_EXPOSURE_GAIN_KEY, gainAt);
            }
        }
    }

    public static int getExposure(ServerPlayer player) {
        return player.getPersistentData().m_128451_(EXPOSURE_KEY);
    }

    public static void setExposure(ServerPlayer player, int value) {
        // Clamps into 0 to 100; for example, 150 becomes 100 and -5 becomes 0.
        player.getPersistentData().m_128405_(EXPOSURE_KEY, Math.max(0, Math.min(100, value)));
    }

    /**
     * Removing the next-gain key makes the next tick start a full interval before the first gain.
     */
    public static void clearExposure(ServerPlayer player) {
        player.getPersistentData().m_128473_(EXPOSURE_KEY);
        player.getPersistentData().m_128473_(NEXT_EXPOSURE_GAIN_KEY);
    }

    public static BlockPos getRememberedRespawn(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(RESPAWN_POS_KEY) ? BlockPos.m_122022_(data.m_128454_(RESPAWN_POS_KEY)) : null;
    }

    public static BlockPos getRememberedLoiter(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(LOITER_POS_KEY) ? BlockPos.m_122022_(data.m_128454_(LOITER_POS_KEY)) : null;
    }

    public static void rememberRespawn(ServerPlayer player, BlockPos pos) {
        player.getPersistentData().m_128356_(RESPAWN_POS_KEY, pos.m_121878_());
    }

    public static void rememberLoiter(ServerPlayer player, BlockPos pos) {
        CompoundTag data = player.getPersistentData();
        data.m_128356_(LOITER_POS_KEY, pos.m_121878_());
        data.m_128356_(LOITER_ANCHOR_KEY, pos.m_121878_());
        // Sets the counter to the threshold, so the next tick near this spot counts 601 and keeps
        // storing it rather than starting over.
        data.m_128405_(LOITER_TICKS_KEY, LOITER_THRESHOLD_TICKS);
    }

    public static List<BlockPos> getRememberedPlaces(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        List<BlockPos> places = new ArrayList<>();
        if (data.m_128441_(RESPAWN_POS_KEY)) {
            places.add(BlockPos.m_122022_(data.m_128454_(RESPAWN_POS_KEY)));
        }
        if (data.m_128441_(LOITER_POS_KEY)) {
            BlockPos loiter = BlockPos.m_122022_(data.m_128454_(LOITER_POS_KEY));
            // The loiter spot is added only when it lies beyond 4 blocks of the respawn, so the
            // list holds zero, one or two places, respawn first.
            if (places.stream().noneMatch(p -> p.m_123314_(loiter, 4.0D))) {
                places.add(loiter);
            }
        }
        return places;
    }

    public static BlockPos chooseRememberedPlace(ServerPlayer player, RandomSource random) {
        List<BlockPos> places = getRememberedPlaces(player);
        if (places.isEmpty()) {
            return null;
        }
        // Picks uniformly and returns null when nothing is remembered, which every caller here
        // treats as having no memory.
        return places.get(random.m_188503_(places.size()));
    }

    /**
     * Exposure keys are left in place; clearExposure removes those.
     */
    public static void clearMemory(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        data.m_128473_(RESPAWN_POS_KEY);
        data.m_128473_(LOITER_POS_KEY);
        data.m_128473_(LOITER_ANCHOR_KEY);
        data.m_128473_(LOITER_TICKS_KEY);
    }
}
