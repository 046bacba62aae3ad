/*
 * Provides the player-facing effects that rift features are built from: chat or action-bar text,
 * sounds at or behind the player, effects, particles, a freeze counter, thunder, a short hop,
 * monster spawns and a scare payload sent through NetworkHandler. Every call works on the player's
 * server level and the player's random source. Most helpers show their text argument only when it
 * is non-empty, so callers pass "" to stay silent. Sounds given by string id go through
 * resolveSound, which falls back to one fixed SoundEvents entry.
 */
package com.belsaza.whispersoftheblackrift.gameplay;

import com.belsaza.whispersoftheblackrift.network.NetworkHandler;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public final class RiftScareUtil {
    private RiftScareUtil() {
    }

    /**
     * Chat form of the text; nearbyThunder and spawnMonster use it, while the other helpers use
     * actionBar.
     */
    public static void whisper(ServerPlayer player, String text) {
        player.m_213846_(Component.m_237113_(text).m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }

    public static void actionBar(ServerPlayer player, String text) {
        player.m_5661_(Component.m_237113_(text).m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC), true);
    }

    /**
     * Plays at the player's block position in the HOSTILE category.
     */
    public static void playLocalSound(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        ServerLevel level = player.m_284548_();
        level.m_5594_(null, player.m_20183_(), sound, SoundSource.HOSTILE, volume, pitch);
    }

    public static void playLocalSound(ServerPlayer player, String soundId, float volume, float pitch) {
        playLocalSound(player, resolveSound(soundId), volume, pitch);
    }

    public static void playBehindPlayer(ServerPlayer player, SoundEvent sound, float volume, float pitch) {
        ServerLevel level = player.m_284548_();
        // The unit vector held in look is scaled to 3 and subtracted from the position, so a
        // player at x=10 looking along +X hears the sound at x=7.
        Vec3 look = player.m_20154_().m_82541_();
        Vec3 behind = player.m_20182_().m_82546_(look.m_82490_(3.0D));
        level.m_5594_(null, BlockPos.m_274446_(behind), sound, SoundSource.HOSTILE, volume, pitch);
    }

    public static void playBehindPlayer(ServerPlayer player, String soundId, float volume, float pitch) {
        playBehindPlayer(player, resolveSound(soundId), volume, pitch);
    }

    /**
     * The effect lasts duration ticks at the given amplifier; text goes to the action bar only
     * when it is non-empty.
     */
    public static void addEffect(ServerPlayer player, MobEffect effect, int duration, int amplifier, String text) {
        player.m_7292_(new MobEffectInstance(effect, duration, amplifier));
        if (!text.isEmpty()) {
            actionBar(player, text);
        }
    }

    public static void particles(ServerPlayer player, ParticleOptions particle, int count, double spread, String text) {
        ServerLevel level = player.m_284548_();
        // Count particles are centred one block above the player, spread by spread on both
        // horizontal axes and 0.6 vertically.
        level.m_8767_(particle, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), count, spread, 0.6D, spread, 0.02D);
        if (!text.isEmpty()) {
            actionBar(player, text);
        }
    }

    public static void squareBurst(ServerPlayer player, ParticleOptions particle, SoundEvent sound, String text) {
        ServerLevel level = player.m_284548_();
        double baseY = player.m_20186_() + 1.0D;
        // Square outline of radius 2, one block up: the x loop draws the full rows at z -2 and +2,
        // and the z loop draws only z -1..1 on the sides so the corners are not repeated, giving
        // 16 points with 2 particles each.
        for (int x = -2; x <= 2; x++) {
            level.m_8767_(particle, player.m_20185_() + x, baseY, player.m_20189_() - 2.0D, 2, 0.02D, 0.02D, 0.02D, 0.01D);
            level.m_8767_(particle, player.m_20185_() + x, baseY, player.m_20189_() + 2.0D, 2, 0.02D, 0.02D, 0.02D, 0.01D);
        }
        for (int z = -1; z <= 1; z++) {
            level.m_8767_(particle, player.m_20185_() - 2.0D, baseY, player.m_20189_() + z, 2, 0.02D, 0.02D, 0.02D, 0.01D);
            level.m_8767_(particle, player.m_20185_() + 2.0D, baseY, player.m_20189_() + z, 2, 0.02D, 0.02D, 0.02D, 0.01D);
        }
        // Unlike the other helpers, this one sends text to the action bar even when it is empty.
        playLocalSound(player, sound, 1.0F, 0.8F);
        actionBar(player, text);
    }

    public static void imageJumpScare(ServerPlayer player, String texturePath, ParticleOptions particle, String text) {
        String[] patterns = {
                "full",
                "left_flash",
                "right_flash",
                "flicker",
                "face_zoom"
        };
        // Uniform pick among the five pattern names, which imageJumpScarePattern then maps to a
        // duration.
        imageJumpScarePattern(player, texturePath, particle, text, patterns[player.m_217043_().m_188503_(patterns.length)]);
    }

    public static void imageJumpScarePattern(ServerPlayer player, String texturePath, ParticleOptions particle, String text, String pattern) {
        ServerLevel level = player.m_284548_();
        double baseY = player.m_20186_() + 1.0D;
        // Draws the same 16-point square as squareBurst before the scare payload is sent.
        for (int x = -2; x <= 2; x++) {
            level.m_8767_(particle, player.m_20185_() + x, baseY, player.m_20189_() - 2.0D, 2, 0.02D, 0.02D, 0.02D, 0.01D);
            level.m_8767_(particle, player.m_20185_() + x, baseY, player.m_20189_() + 2.0D, 2, 0.02D, 0.02D, 0.02D, 0.01D);
        }
        for (int z = -1; z <= 1; z++) {
            level.m_8767_(particle, player.m_20185_() - 2.0D, baseY, player.m_20189_() + z, 2, 0.02D, 0.02D, 0.02D, 0.01D);
            level.m_8767_(particle, player.m_20185_() + 2.0D, baseY, player.m_20189_() + z, 2, 0.02D, 0.02D, 0.02D, 0.01D);
        }
        // flicker gives 10, left_flash or right_flash gives 8, and any other name, including full,
        // face_zoom or an unknown string, gives 18.
        int duration = "flicker".equals(pattern) ? 10 :
                ("left_flash".equals(pattern) || "right_flash".equals(pattern) ? 8 : 18);
        // Passes the texture path, the fixed values 1365 and 2048, the duration, the text and the
        // pattern to NetworkHandler, then repeats the text on the action bar.
        NetworkHandler.sendScare(player, texturePath, 1365, 2048, duration, text, pattern);
        actionBar(player, text);
    }

    public static void freeze(ServerPlayer player, int ticks, String text) {
        // The count is never lowered: a current 100 with ticks 40 stays at 100, while ticks 150
        // raises it to 150.
        player.m_146917_(Math.max(player.m_146888_(), ticks));
        if (!text.isEmpty()) {
            actionBar(player, text);
        }
    }

    public static void nearbyThunder(ServerPlayer player, String text) {
        ServerLevel level = player.m_284548_();
        RandomSource random = player.m_217043_();
        // Offset in [-9, 9) on each axis. The block column is floored, so -3.7 lies in column -4.
        double x = player.m_20185_() + ((random.m_188500_() - 0.5D) * 18.0D);
        double z = player.m_20189_() + ((random.m_188500_() - 0.5D) * 18.0D);
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.m_14107_(x), Mth.m_14107_(z));
        // The sound position uses the floored column with y taken from the
        // MOTION_BLOCKING_NO_LEAVES heightmap, but the particle below uses the unfloored x and z.
        BlockPos pos = new BlockPos(Mth.m_14107_(x), y, Mth.m_14107_(z));
        level.m_5594_(null, pos, SoundEvents.f_12090_, SoundSource.WEATHER, 5.0F, 0.9F);
        level.m_5594_(null, pos, SoundEvents.f_12089_, SoundSource.WEATHER, 2.0F, 1.2F);
        level.m_8767_(ParticleTypes.f_123747_, x, y + 1.0D, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        if (!text.isEmpty()) {
            whisper(player, text);
        }
    }

    public static void teleportNearby(ServerPlayer player, String text) {
        ServerLevel level = player.m_284548_();
        RandomSource random = player.m_217043_();
        // Each offset is a 0..6 draw minus 3, giving -3..3, so dx = dz = 0 is possible and the
        // player can land on their own column.
        int dx = random.m_188503_(7) - 3;
        int dz = random.m_188503_(7) - 3;
        int x = player.m_20183_().m_123341_() + dx;
        int z = player.m_20183_().m_123343_() + dz;
        int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        // Moves to the centre of column (x, z), one block above the heightmap value.
        player.m_6021_(x + 0.5D, y + 1.0D, z + 0.5D);
        if (!text.isEmpty()) {
            actionBar(player, text);
        }
    }

    public static void spawnMonster(ServerPlayer player, Supplier<EntityType<? extends Mob>> typeSupplier, int count, String text) {
        ServerLevel level = player.m_284548_();
        // A count of 0 or less spawns nothing, but a non-empty text is still whispered.
        for (int i = 0; i < count; i++) {
            // Each mob runs its own position search, so mobs may scatter or all fall back to the
            // block above the player.
            BlockPos spawnPos = findSpawnPos(level, player.m_20183_(), player.m_217043_());
            Mob mob = typeSupplier.get().m_20615_(level);
            // A null from creation skips only this mob; the loop continues with the rest.
            if (mob == null) {
                continue;
            }
            // Position and a random yaw are set first, then the spawn-setup call with
            // MobSpawnType.EVENT, then m_6710_ with the player and the blackrift_spawned flag;
            // only after all that is the mob added to the level.
            mob.m_7678_(spawnPos.m_123341_() + 0.5D, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
            mob.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.EVENT, null, null);
            mob.m_6710_(player);
            mob.getPersistentData().m_128379_("blackrift_spawned", true);
            level.m_7967_(mob);
        }
        if (!text.isEmpty()) {
            whisper(player, text);
        }
    }

    /**
     * Public entry to the same id lookup, for callers that need a SoundEvent up front.
     */
    public static SoundEvent resolveSoundForCatalog(String soundId) {
        return resolveSound(soundId);
    }

    /**
     * The same fixed SoundEvents entry is returned when the id does not parse and when the
     * registry has nothing under it, so a bad id plays that sound.
     */
    private static SoundEvent resolveSound(String soundId) {
        ResourceLocation location = ResourceLocation.m_135820_(soundId);
        if (location == null) {
            return SoundEvents.f_11689_.m_203334_();
        }
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(location);
        return sound == null ? SoundEvents.f_11689_.m_203334_() : sound;
    }

    // Tries random surface spots within 8 blocks; falls back to just above the center.
    private static BlockPos findSpawnPos(ServerLevel level, BlockPos center, RandomSource random) {
        // Up to 12 tries with offsets of 0..16 minus 8. A spot is accepted when the block below
        // passes m_60804_ and both pos and the block above it pass m_46859_.
        for (int tries = 0; tries < 12; tries++) {
            int x = center.m_123341_() + random.m_188503_(17) - 8;
            int z = center.m_123343_() + random.m_188503_(17) - 8;
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            // A floor of m_141937_() + 1 keeps y from dropping below that bound on columns with a
            // low heightmap value.
            BlockPos pos = new BlockPos(x, Math.max(level.m_141937_() + 1, y), z);
            if (level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_())
                    && level.m_46859_(pos)
                    && level.m_46859_(pos.m_7494_())) {
                return pos;
            }
        }
        return center.m_7494_();
    }
}
