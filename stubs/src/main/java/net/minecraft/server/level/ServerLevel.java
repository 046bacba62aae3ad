// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: only what the mod calls.
package net.minecraft.server.level;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import standin.Report;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(MinecraftServer server, long seed) {
        super(server, seed);
    }

    /** Sends particles to the players; returns how many were sent to. */
    public int m_8767_(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        Report.line("particles", String.format(Locale.ROOT, "%s %d %.2f %.2f %.2f", particle.id(), count, x, y, z));
        // Counts every player in the level here; the game counts only those near enough to be sent
        // the packet.
        return m_6907_().size();
    }

    public List<ServerPlayer> m_6907_() {
        return entities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    public Entity m_8791_(UUID uuid) {
        return entities().stream().filter(entity -> entity.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        return new DifficultyInstance();
    }
}
