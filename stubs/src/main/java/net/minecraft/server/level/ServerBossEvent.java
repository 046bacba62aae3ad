// Stand-in for Minecraft's net.minecraft.server.level.ServerBossEvent: only what the mod calls
// (no job shows a boss bar).
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        // Every member throws here, where the game's class builds and updates a boss bar.
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_6456_(Component name) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_142711_(float progress) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_6543_(ServerPlayer player) {
        throw new UnsupportedOperationException("stand-in");
    }

    public void m_6539_(ServerPlayer player) {
        throw new UnsupportedOperationException("stand-in");
    }
}
