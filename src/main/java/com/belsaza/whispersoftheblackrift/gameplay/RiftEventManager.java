/*
 * Runs random rift features for each player from server ticks. Each player who passes the checks
 * keeps a tick countdown under COOLDOWN_KEY in persistent data, and the countdown drops by one at
 * every END-phase tick. When it reaches zero, a feature whose TimeWindow fits the current day time
 * is drawn from RiftFeatureCatalog, with monster features throttled. The feature runs, and the
 * countdown is reset to a random length that depends on whether it is night, morning or neither.
 * The login hook only sends one notice line to server players.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whispersoftheblackrift")
public final class RiftEventManager {
    /**
     * Persistent-data key of the per-player countdown, in ticks, before the next feature roll.
     */
    private static final String COOLDOWN_KEY = "blackriftFeatureCooldown";

    private RiftEventManager() {
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        player.m_213846_(Component.m_237113_("Whispers of the Black Rift is active: 20 morning events, 48 night events, 30 anytime events, 12 horror monsters. Use /Event list or /Event <name> to force one event.")
                .m_130940_(ChatFormatting.DARK_PURPLE));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so each player tick is counted once rather than once per
        // phase.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) {
            return;
        }
        if (!(event.player instanceof ServerPlayer player) || player.m_5833_() || !player.m_6084_()) {
            return;
        }

        CompoundTag data = player.getPersistentData();
        int cooldown = data.m_128451_(COOLDOWN_KEY);
        // A stored 200 is decremented on 200 separate ticks, and the roll happens on the tick
        // after that.
        if (cooldown > 0) {
            data.m_128405_(COOLDOWN_KEY, cooldown - 1);
            return;
        }

        List<RiftFeature> eligible = RiftFeatureCatalog.getEligible(player.m_9236_().m_46468_());
        // When nothing fits this time of day, the code waits 200 ticks before looking again
        // instead of scanning the catalog every tick.
        if (eligible.isEmpty()) {
            data.m_128405_(COOLDOWN_KEY, 200);
            return;
        }

        RandomSource random = player.m_217043_();
        RiftFeature feature = eligible.get(random.m_188503_(eligible.size()));
        // Monster spawns only go through one time in ten; otherwise pick a non-monster feature.
        if (feature.monsterSpawn() && random.m_188503_(10) != 0) {
            List<RiftFeature> fallback = eligible.stream().filter(candidate -> !candidate.monsterSpawn()).toList();
            // If every eligible feature spawns monsters, the fallback is empty and the drawn
            // monster feature runs anyway.
            if (!fallback.isEmpty()) {
                feature = fallback.get(random.m_188503_(fallback.size()));
            }
        }
        // The cooldown is written after the feature runs. If execute throws, the countdown stays
        // at 0 and a pick happens again on the next tick.
        feature.execute(player);
        int nextCooldown;
        // The draw bound is exclusive, so night gives 80 + [0,120] = 80..200 ticks, morning
        // 120..260 and any other time 150..320; the time is read again after the feature has run.
        if (TimeWindow.isNight(player.m_9236_().m_46468_())) {
            nextCooldown = 80 + random.m_188503_(121);
        } else if (TimeWindow.isMorning(player.m_9236_().m_46468_())) {
            nextCooldown = 120 + random.m_188503_(141);
        } else {
            nextCooldown = 150 + random.m_188503_(171);
        }
        data.m_128405_(COOLDOWN_KEY, nextCooldown);
    }
}
