/*
 * Runs timed effects in server levels: it swaps torches near a point for unlit ones and relights
 * them later, opens doors and places blocks beside chests and beds, spawns a short-lived,
 * motionless WBRBetaEntity, plays sounds and sends a chat line. The public methods act at once and
 * record in two static maps what must be undone later. On each ServerLevel tick, onLevelTick then
 * relights that dimension's torches that are due and discards silhouettes whose time is up.
 * Deadlines are m_46467_ values plus a tick delay, so later ticks compare them against the same
 * counter.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;
import com.belsaza.whispersoftheblackrift.registry.ModBlocks;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whispersoftheblackrift")
public final class WBRRuntimeEffects {
    /**
     * 200 ticks, or 10 seconds at 20 ticks per second, pass between a blackout and the earliest
     * tick at which restoreTorches may relight the torch.
     */
    private static final int TORCH_RESTORE_TICKS = 20 * 10;
    /**
     * 100 ticks pass between a successful spawn and the earliest tick at which cleanupSilhouettes
     * discards the entity.
     */
    private static final int SILHOUETTE_TICKS = 20 * 5;

    /**
     * The outer key is the dimension id string and the inner key is the long from
     * BlockPos.m_121878_. Each level reads only its own inner map, and an inner map stays in place
     * after it empties.
     */
    private static final Map<String, Map<Long, TorchRestore>> TORCH_RESTORES = new HashMap<>();
    /**
     * Maps an entity UUID to the tick value at which that silhouette expires; one map serves every
     * dimension.
     */
    private static final Map<UUID, Long> SILHOUETTE_EXPIRES = new HashMap<>();

    private WBRRuntimeEffects() {
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // The tick event fires in two phases for every level, so keeping only END stops the
        // restore and cleanup from running twice per tick.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) {
            return;
        }

        if (event.level instanceof ServerLevel serverLevel) {
            restoreTorches(serverLevel);
            cleanupSilhouettes(serverLevel);
        }
    }

    /**
     * Centres the entity on origin's block column (x and z plus 0.5, y unchanged), sets it up as
     * an EVENT spawn, and zeroes its velocity and the base value of Attributes.f_22279_. A null
     * from the factory returns before anything else happens. Expiry is recorded only when m_7967_
     * returns true, so a rejected entity leaves no entry.
     */
    public static void spawnSilhouette(ServerLevel level, BlockPos origin) {
        WBRBetaEntity entity = ModEntities.WBR_BETA.get().m_20615_(level);
        if (entity == null) {
            return;
        }

        entity.m_7678_(origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5, 0.0F, 0.0F);
        entity.m_6518_(level, level.m_6436_(origin), MobSpawnType.EVENT, null, null);
        entity.m_21557_(true);
        entity.m_146915_(true);
        entity.m_6842_(true);
        entity.m_20225_(true);
        entity.m_20334_(0.0D, 0.0D, 0.0D);
        entity.m_21051_(Attributes.f_22279_).m_22100_(0.0D);

        if (level.m_7967_(entity)) {
            // For example, an entity spawned at tick 5000 is due at 5100, and it is removed on the
            // first END tick at or past 5100 of a level that finds it.
            SILHOUETTE_EXPIRES.put(entity.m_20148_(), level.m_46467_() + SILHOUETTE_TICKS);
        }
    }

    /**
     * Replaces each Blocks.f_50081_ or Blocks.f_50082_ in the cube reaching radius along each axis
     * from center with the matching unlit block. The wall form copies WallTorchBlock.f_58119_ so
     * it keeps its placement. A blackout at tick 1000 sets restoreAt to 1200 for every swapped
     * position. Other blocks, including torches that are already unlit, are left alone and keep
     * any entry they already have.
     */
    public static void blackoutTorches(ServerLevel level, BlockPos center, int radius) {
        String dimension = level.m_46472_().m_135782_().toString();
        Map<Long, TorchRestore> restores = TORCH_RESTORES.computeIfAbsent(dimension, ignored -> new HashMap<>());
        long restoreAt = level.m_46467_() + TORCH_RESTORE_TICKS;

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-radius, -radius, -radius), center.m_7918_(radius, radius, radius))) {
            BlockState state = level.m_8055_(pos);
            BlockState replacement = null;

            if (state.m_60713_(Blocks.f_50081_)) {
                replacement = ModBlocks.UNLIT_TORCH.get().m_49966_();
            } else if (state.m_60713_(Blocks.f_50082_)) {
                replacement = ModBlocks.UNLIT_WALL_TORCH.get()
                        .m_49966_()
                        .m_61124_(WallTorchBlock.f_58119_, state.m_61143_(WallTorchBlock.f_58119_));
            }

            if (replacement != null) {
                long key = pos.m_121878_();
                // A repeated blackout keeps the originally lit state for restoring.
                TorchRestore existing = restores.get(key);
                // An entry that is still pending is only reached again if a lit torch stands at
                // that position anew; the deadline then moves to the new restoreAt.
                restores.put(key, new TorchRestore(existing != null ? existing.originalState : state, restoreAt));
                level.m_7731_(pos, replacement, 3);
            }
        }
    }

    /**
     * Blacks out torches within 8 first, then scans a box 8 blocks out horizontally and 3
     * vertically around center. A door whose boolean DoorBlock.f_52727_ is false has it set to
     * true. Each position holding a ChestBlock or BedBlock gets one placeTraceBlock attempt aimed
     * at the player's m_20183_ position, so a block that spans two positions can get two traces.
     */
    public static void leaveTraces(ServerPlayer player, BlockPos center) {
        ServerLevel level = player.m_284548_();
        blackoutTorches(level, center, 8);

        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-8, -3, -8), center.m_7918_(8, 3, 8))) {
            BlockState state = level.m_8055_(pos);

            if (state.m_60734_() instanceof DoorBlock && state.m_61138_(DoorBlock.f_52727_) && !state.m_61143_(DoorBlock.f_52727_)) {
                level.m_7731_(pos, state.m_61124_(DoorBlock.f_52727_, true), 10);
            }

            if (state.m_60734_() instanceof ChestBlock || state.m_60734_() instanceof BedBlock) {
                placeTraceBlock(level, pos, player.m_20183_());
            }
        }
    }

    public static void playMiningTeaser(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.m_284548_();
        level.m_5594_(null, pos, SoundEvents.f_12442_, SoundSource.HOSTILE, 1.0F, 0.65F);
        level.m_5594_(null, pos, SoundEvents.f_12446_, SoundSource.HOSTILE, 0.9F, 0.55F);
    }

    /**
     * Builds one yellow chat line from the translation key multiplayer.player.joined, with
     * WBRBetaEntity.DISPLAY_NAME as its argument, and sends it through the server's m_6846_.
     * Nothing is sent when m_7654_ returns null.
     */
    public static void broadcastFakeJoin(ServerPlayer player) {
        MinecraftServer server = player.m_284548_().m_7654_();
        if (server != null) {
            server.m_6846_().m_240416_(Component.m_237110_("multiplayer.player.joined", WBRBetaEntity.DISPLAY_NAME).m_130940_(ChatFormatting.YELLOW), false);
        }
    }

    private static void placeTraceBlock(ServerLevel level, BlockPos around, BlockPos toward) {
        // Direction.m_122366_ receives the x and z offset from around to toward, with y fixed at
        // 0.
        Direction preferred = Direction.m_122366_(toward.m_123341_() - around.m_123341_(), 0.0D, toward.m_123343_() - around.m_123343_());
        Direction[] candidates = new Direction[] {
                preferred,
                preferred.m_122427_(),
                preferred.m_122428_(),
                preferred.m_122424_()
        };

        // Candidates are tried in order, and only the first whose state passes m_247087_ receives
        // Blocks.f_152551_. If none passes, nothing is placed.
        for (Direction direction : candidates) {
            BlockPos candidate = around.m_121945_(direction);
            if (!level.m_8055_(candidate).m_247087_()) {
                continue;
            }

            level.m_7731_(candidate, Blocks.f_152551_.m_49966_(), 3);
            return;
        }
    }

    /**
     * An entry whose restoreAt has been reached is removed in every case. Its saved state is
     * written back only if the position still holds one of the two unlit torches, so a block
     * broken or replaced in the meantime is not overwritten. Entries that are not yet due wait for
     * later ticks.
     */
    private static void restoreTorches(ServerLevel level) {
        String dimension = level.m_46472_().m_135782_().toString();
        Map<Long, TorchRestore> restores = TORCH_RESTORES.get(dimension);
        if (restores == null || restores.isEmpty()) {
            return;
        }

        Iterator<Map.Entry<Long, TorchRestore>> iterator = restores.entrySet().iterator();
        long gameTime = level.m_46467_();

        while (iterator.hasNext()) {
            Map.Entry<Long, TorchRestore> entry = iterator.next();
            if (gameTime < entry.getValue().restoreAt) {
                continue;
            }

            BlockPos pos = BlockPos.m_122022_(entry.getKey());
            BlockState current = level.m_8055_(pos);
            if (current.m_60713_(ModBlocks.UNLIT_TORCH.get()) || current.m_60713_(ModBlocks.UNLIT_WALL_TORCH.get())) {
                level.m_7731_(pos, entry.getValue().originalState, 3);
            }

            // Removing through the iterator lets the loop drop entries without a
            // ConcurrentModificationException.
            iterator.remove();
        }
    }

    /**
     * An expired entry is dropped once a level finds and discards its entity, so a silhouette in
     * another dimension or in an unloaded chunk goes when its own level ticks or its chunk loads.
     */
    private static void cleanupSilhouettes(ServerLevel level) {
        long gameTime = level.m_46467_();
        Iterator<Map.Entry<UUID, Long>> iterator = SILHOUETTE_EXPIRES.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, Long> entry = iterator.next();
            if (gameTime < entry.getValue()) {
                continue;
            }

            Entity entity = level.m_8791_(entry.getKey());
            // A null lookup also fails this check, so the entry stays while this level does not
            // hold the entity.
            if (entity instanceof WBRBetaEntity) {
                entity.m_146870_();
                iterator.remove();
            }
        }
    }

    /**
     * Holds the lit state to write back and the tick value from which restoreTorches may do so.
     */
    private record TorchRestore(BlockState originalState, long restoreAt) {
    }
}
