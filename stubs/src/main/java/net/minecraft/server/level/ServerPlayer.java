// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the console's player; what it is told is reported.
package net.minecraft.server.level;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

import standin.Report;

public class ServerPlayer extends Player {
    /**
     * Eye height comes from Entity's 0.85 of the height, so 1.53 here, where the game's standing
     * player's eyes are at 1.62.
     */
    public static final EntityType<ServerPlayer> TYPE = new EntityType<>(null, 0.6F, 1.8F, "minecraft:player");

    static {
        TYPE.attributes = new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22265_();
    }

    private final String name;
    private BlockPos respawnPosition;
    private boolean spectator;

    /**
     * The server argument is unused here; the game's player keeps it.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(TYPE, level);
        this.name = name;
    }

    public String name() {
        return name;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public void m_213846_(Component message) {
        Report.line("chat", message.getString());
    }

    public void m_5661_(Component message, boolean actionBar) {
        Report.line(actionBar ? "action bar" : "chat", message.getString());
    }

    @Override
    public boolean m_7292_(MobEffectInstance effect) {
        boolean added = super.m_7292_(effect);
        if (added) {
            Report.line("effect", String.format(Locale.ROOT, "%s %d %d", effect.m_19544_().id(), effect.m_19557_(), effect.m_19564_()));
        }
        return added;
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public void setRespawnPosition(BlockPos pos) {
        this.respawnPosition = pos;
    }

    @Override
    public boolean m_5833_() {
        return spectator;
    }

    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
}
