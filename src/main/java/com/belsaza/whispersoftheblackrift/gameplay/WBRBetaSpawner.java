/*
 * Drives the WBR Beta encounter for each server player: an automatic roll in onPlayerTick, a
 * command or an event id schedules a spawn by writing a due time and target position into the
 * player's persistent tag, and it plays the warning effects at once. A later player tick sees the
 * due time pass, clears the pending keys and calls spawnNowAt, which creates, places and adds the
 * entity. NEXT_CHECK_KEY and the PENDING_* keys are the per-player state shared across these
 * calls, and it is stored with the player, so a scheduled spawn waits until it fires. The
 * fake-event methods here play effects without touching these keys.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import com.belsaza.whispersoftheblackrift.config.BlackRiftConfig;
import com.belsaza.whispersoftheblackrift.entity.WBRBetaEntity;
import com.belsaza.whispersoftheblackrift.registry.ModEntities;
import com.belsaza.whispersoftheblackrift.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whispersoftheblackrift")
public final class WBRBetaSpawner {
    public static final String EVENT_ID = "wbr_beta";
    public static final String EVENT_FULL_ID = "wbr_beta_full";
    public static final String EVENT_FAKE_ID = "wbr_beta_fake";
    public static final String EVENT_SILHOUETTE_ID = "wbr_beta_silhouette";
    public static final String EVENT_TORCH_ID = "wbr_beta_torch";
    public static final String EVENT_MEMORY_ID = "wbr_beta_memory";
    /**
     * Per player, the time at or after which the next automatic roll may happen.
     */
    private static final String NEXT_CHECK_KEY = "blackriftWbrBetaNextCheck";
    /**
     * The presence of this key marks a scheduled spawn, and its value is the time it is due.
     */
    private static final String PENDING_SPAWN_KEY = "blackriftWbrBetaPendingSpawn";
    private static final String PENDING_SPAWN_POS_KEY = "blackriftWbrBetaPendingSpawnPos";
    /**
     * Holds the remembered place that fed a schedule; onPlayerTick only removes it.
     */
    private static final String PENDING_TRACE_POS_KEY = "blackriftWbrBetaPendingTracePos";
    /**
     * With a 12000 interval and a 600 warning delay, a successful roll at tick 1000 spawns at 1600
     * and rolls again at 13600. A refused schedule or spawn retries after 300 ticks.
     */
    private static final int CHECK_INTERVAL_TICKS = 12000;
    private static final int RETRY_INTERVAL_TICKS = 300;
    private static final int WARNING_DELAY_TICKS = 600;

    private WBRBetaSpawner() {
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_9236_().m_5776_()) {
            return;
        }
        CompoundTag data = player.getPersistentData();
        // Seeds the first check one full interval ahead only when the key is absent, so logging in
        // again never resets a countdown that is already stored.
        if (!data.m_128441_(NEXT_CHECK_KEY)) {
            data.m_128356_(NEXT_CHECK_KEY, player.m_284548_().m_46467_() + CHECK_INTERVAL_TICKS);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_() || !(event.player instanceof ServerPlayer player) || !player.m_6084_() || player.m_5833_()) {
            return;
        }
        // Memory tracking runs on every qualifying tick, even when automatic events are disabled,
        // because only the roll below is gated by config.
        WBRMemoryManager.tick(player);
        CompoundTag data = player.getPersistentData();
        long now = player.m_284548_().m_46467_();

        // A pending spawn takes priority: until it is due the method returns without rolling, and
        // it still fires if ENABLE_AUTO_WBR_BETA was turned off after scheduling.
        if (data.m_128441_(PENDING_SPAWN_KEY)) {
            long pendingAt = data.m_128454_(PENDING_SPAWN_KEY);
            if (now >= pendingAt) {
                // Uses the stored target, or without one searches around the player's current
                // position.
                BlockPos targetPos = data.m_128441_(PENDING_SPAWN_POS_KEY)
                        ? BlockPos.m_122022_(data.m_128454_(PENDING_SPAWN_POS_KEY))
                        : WBRBetaEntity.findSpawnPos(player, player.m_20183_());
                // The pending keys are removed before the attempt, so a failed spawn does not
                // refire on every tick. A failure instead sets a 300-tick retry of the roll.
                data.m_128473_(PENDING_SPAWN_KEY);
                data.m_128473_(PENDING_SPAWN_POS_KEY);
                data.m_128473_(PENDING_TRACE_POS_KEY);
                boolean spawned = spawnNowAt(player, targetPos, true, true, true);
                data.m_128356_(NEXT_CHECK_KEY, now + (spawned ? CHECK_INTERVAL_TICKS : RETRY_INTERVAL_TICKS));
            }
            return;
        }

        if (!BlackRiftConfig.ENABLE_AUTO_WBR_BETA.get()) {
            return;
        }

        // Without a stored time, nextCheck is always one interval ahead of now, so rolls begin
        // only once onLogin or an earlier roll has stored the key.
        long nextCheck = data.m_128441_(NEXT_CHECK_KEY) ? data.m_128454_(NEXT_CHECK_KEY) : now + CHECK_INTERVAL_TICKS;
        if (now < nextCheck) {
            return;
        }

        double base = BlackRiftConfig.BASE_AUTO_WBR_BETA_CHANCE.get();
        // Exposure adds 0.003 per point, and the sum is capped at 0.85. For example, base 0.1 with
        // exposure 50 gives 0.1 + 0.15 = 0.25, and exposure 100 adds 0.3.
        double bonus = BlackRiftConfig.ENABLE_EXPOSURE.get() ? WBRMemoryManager.getExposure(player) * 0.003 : 0.0;
        float chance = (float) Math.min(0.85D, base + bonus);

        // A draw above chance skips the event for a full interval, and a draw at or below it tries
        // to schedule.
        if (player.m_217043_().m_188501_() > chance) {
            data.m_128356_(NEXT_CHECK_KEY, now + CHECK_INTERVAL_TICKS);
            return;
        }

        boolean scheduled = scheduleFullEvent(player, true);
        // A successful schedule also pushes the next roll past the warning delay, so the interval
        // counts from the spawn. A refusal (nearby Beta or already pending) retries after 300
        // ticks.
        data.m_128356_(NEXT_CHECK_KEY, now + (scheduled ? CHECK_INTERVAL_TICKS + WARNING_DELAY_TICKS : RETRY_INTERVAL_TICKS));
    }

    /**
     * Entry point for commands. It still refuses when a Beta is within 96 blocks or a spawn is
     * pending.
     */
    public static boolean spawnFromCommand(ServerPlayer player) {
        return scheduleFullEvent(player, true);
    }

    public static boolean isPending(ServerPlayer player) {
        return player.getPersistentData().m_128441_(PENDING_SPAWN_KEY);
    }

    /**
     * EVENT_ID and EVENT_FULL_ID both schedule the full event, and an unknown id returns false
     * with no side effects.
     */
    public static boolean executeEventById(ServerPlayer player, String eventId) {
        return switch (eventId) {
            case EVENT_FULL_ID, EVENT_ID -> scheduleFullEvent(player, true);
            case EVENT_MEMORY_ID -> scheduleMemoryEvent(player, true);
            case EVENT_SILHOUETTE_ID -> executeSilhouetteOnly(player);
            case EVENT_TORCH_ID -> executeTorchOnly(player);
            case EVENT_FAKE_ID -> executeRandomFake(player);
            default -> false;
        };
    }

    /**
     * Anchored only on a remembered place. It returns false with no effects when nothing is
     * remembered, when a Beta is nearby (if requireNoDuplicate) or when a spawn is already
     * pending. Unlike the full event, the trace key is always written and traces follow
     * ENABLE_HOUSE_TRACES alone.
     */
    public static boolean scheduleMemoryEvent(ServerPlayer player, boolean requireNoDuplicate) {
        BlockPos remembered = WBRMemoryManager.chooseRememberedPlace(player, player.m_217043_());
        if (remembered == null) {
            return false;
        }
        if (requireNoDuplicate && hasNearbyWbrBeta(player)) {
            return false;
        }
        if (isPending(player)) {
            return false;
        }

        BlockPos targetPos = WBRBetaEntity.findSpawnPos(player, remembered);
        CompoundTag data = player.getPersistentData();
        long now = player.m_284548_().m_46467_();
        data.m_128356_(PENDING_SPAWN_KEY, now + WARNING_DELAY_TICKS);
        data.m_128356_(PENDING_SPAWN_POS_KEY, targetPos.m_121878_());
        data.m_128356_(PENDING_TRACE_POS_KEY, remembered.m_121878_());

        playWarningSound(player);
        WBRRuntimeEffects.spawnSilhouette(player.m_284548_(), targetPos);
        if (BlackRiftConfig.ENABLE_TORCH_OUTAGE.get()) {
            WBRRuntimeEffects.blackoutTorches(player.m_284548_(), player.m_20183_(), 8);
        }
        if (BlackRiftConfig.ENABLE_HOUSE_TRACES.get()) {
            // Passes the remembered place's chunk coordinates to m_6325_ before the trace effects.
            // Since >> 4 floors, x 37 gives 2 and x -1 gives -1.
            player.m_284548_().m_6325_(remembered.m_123341_() >> 4, remembered.m_123343_() >> 4);
            WBRRuntimeEffects.leaveTraces(player, remembered);
            WBRRuntimeEffects.playMiningTeaser(player, remembered);
        }
        return true;
    }

    /**
     * Both refusals are checked before any random draw, so a refused call consumes no randomness
     * and writes nothing.
     */
    public static boolean scheduleFullEvent(ServerPlayer player, boolean requireNoDuplicate) {
        if (requireNoDuplicate && hasNearbyWbrBeta(player)) {
            return false;
        }
        if (isPending(player)) {
            return false;
        }

        BlockPos remembered = WBRMemoryManager.chooseRememberedPlace(player, player.m_217043_());
        // The remembered place anchors the spawn only when one exists and a random boolean comes
        // up true; otherwise the player's own position is used. Traces still go to the remembered
        // place either way.
        BlockPos base = remembered != null && player.m_217043_().m_188499_() ? remembered : player.m_20183_();
        BlockPos targetPos = WBRBetaEntity.findSpawnPos(player, base);

        CompoundTag data = player.getPersistentData();
        long now = player.m_284548_().m_46467_();
        data.m_128356_(PENDING_SPAWN_KEY, now + WARNING_DELAY_TICKS);
        data.m_128356_(PENDING_SPAWN_POS_KEY, targetPos.m_121878_());
        if (remembered != null) {
            data.m_128356_(PENDING_TRACE_POS_KEY, remembered.m_121878_());
        }

        playWarningSound(player);
        WBRRuntimeEffects.spawnSilhouette(player.m_284548_(), targetPos);
        if (BlackRiftConfig.ENABLE_TORCH_OUTAGE.get()) {
            WBRRuntimeEffects.blackoutTorches(player.m_284548_(), player.m_20183_(), 8);
        }
        if (BlackRiftConfig.ENABLE_HOUSE_TRACES.get() && remembered != null) {
            player.m_284548_().m_6325_(remembered.m_123341_() >> 4, remembered.m_123343_() >> 4);
            WBRRuntimeEffects.leaveTraces(player, remembered);
            WBRRuntimeEffects.playMiningTeaser(player, remembered);
        }
        return true;
    }

    /**
     * Picks one of four fake effects evenly: 0 is the silhouette, 1 the torch outage, 2 mining and
     * 3 the fake join log. The torch branch returns false when torch outage is disabled.
     */
    private static boolean executeRandomFake(ServerPlayer player) {
        if (!BlackRiftConfig.ENABLE_FAKE_EVENTS.get()) {
            return false;
        }
        int roll = player.m_217043_().m_188503_(4);
        return switch (roll) {
            case 0 -> executeSilhouetteOnly(player);
            case 1 -> executeTorchOnly(player);
            case 2 -> executeMiningOnly(player);
            default -> executeLogOnly(player);
        };
    }

    /**
     * Plays the warning and the silhouette like a real schedule but writes no pending keys, so
     * nothing spawns afterward.
     */
    private static boolean executeSilhouetteOnly(ServerPlayer player) {
        BlockPos remembered = WBRMemoryManager.chooseRememberedPlace(player, player.m_217043_());
        BlockPos base = remembered != null ? remembered : player.m_20183_();
        BlockPos targetPos = WBRBetaEntity.findSpawnPos(player, base);
        playWarningSound(player);
        WBRRuntimeEffects.spawnSilhouette(player.m_284548_(), targetPos);
        if (BlackRiftConfig.ENABLE_TORCH_OUTAGE.get()) {
            WBRRuntimeEffects.blackoutTorches(player.m_284548_(), player.m_20183_(), 8);
        }
        return true;
    }

    private static boolean executeTorchOnly(ServerPlayer player) {
        if (!BlackRiftConfig.ENABLE_TORCH_OUTAGE.get()) {
            return false;
        }
        WBRRuntimeEffects.blackoutTorches(player.m_284548_(), player.m_20183_(), 8);
        return true;
    }

    private static boolean executeMiningOnly(ServerPlayer player) {
        BlockPos remembered = WBRMemoryManager.chooseRememberedPlace(player, player.m_217043_());
        // Without a remembered place, picks a spot offset by -4 to 4 on x and z from the player,
        // at the same height.
        BlockPos pos = remembered != null ? remembered : player.m_20183_().m_7918_(player.m_217043_().m_188503_(9) - 4, 0, player.m_217043_().m_188503_(9) - 4);
        WBRRuntimeEffects.playMiningTeaser(player, pos);
        return true;
    }

    private static boolean executeLogOnly(ServerPlayer player) {
        WBRRuntimeEffects.broadcastFakeJoin(player);
        return true;
    }

    /**
     * Searches 96 blocks out around the player's box for any WBRBetaEntity. A hit blocks both
     * scheduling and spawning.
     */
    private static boolean hasNearbyWbrBeta(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        return !level.m_45976_(WBRBetaEntity.class, player.m_20191_().m_82400_(96.0D)).isEmpty();
    }

    private static void playWarningSound(ServerPlayer player) {
        player.m_284548_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.WBR_FOOTSTEP.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    private static void playSpawnSound(ServerPlayer player) {
        player.m_284548_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.WBR_BETA_HORROR_SOUND.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    /**
     * Spawns immediately and bypasses the pending keys. It returns false when a Beta is nearby (if
     * requireNoDuplicate), when creation yields null, when adding fails, or when the entity cannot
     * be found by UUID afterward; in the last two cases it discards the entity. Sounds and the
     * fake join run only after a confirmed add.
     */
    public static boolean spawnNowAt(ServerPlayer player, BlockPos spawnPos, boolean requireNoDuplicate, boolean sendFakeJoin, boolean playHorrorSound) {
        ServerLevel level = player.m_284548_();
        if (requireNoDuplicate && hasNearbyWbrBeta(player)) {
            return false;
        }
        WBRBetaEntity beta = ModEntities.WBR_BETA.get().m_20615_(level);
        if (beta == null) {
            return false;
        }
        level.m_6325_(spawnPos.m_123341_() >> 4, spawnPos.m_123343_() >> 4);
        // The hint is true when either the spawn block or the block beneath it gives a non-empty
        // m_6425_ result.
        beta.setSpawnedInWaterHint(!level.m_6425_(spawnPos).m_76178_() || !level.m_6425_(spawnPos.m_7495_()).m_76178_());
        // Each spawn independently skips its gift with probability NO_GIFT_CHANCE; for example,
        // 0.25 skips about one spawn in four.
        beta.setNoGiftThisTime(level.m_213780_().m_188500_() < BlackRiftConfig.NO_GIFT_CHANCE.get());
        // Centres the entity on the block's x and z and sets its yaw to the player's plus 180,
        // facing opposite the player's heading.
        beta.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, player.m_146908_() + 180.0F, 0.0F);
        beta.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);

        boolean added = level.m_7967_(beta);
        if (!added) {
            beta.m_146870_();
            return false;
        }
        // The add is confirmed by looking the entity up by its UUID, and if it is absent the
        // entity is discarded and false is returned.
        if (level.m_8791_(beta.m_20148_()) == null) {
            beta.m_146870_();
            return false;
        }

        if (playHorrorSound) {
            playSpawnSound(player);
        }
        if (sendFakeJoin) {
            beta.announceJoinIfNeeded();
        }
        return true;
    }
}
