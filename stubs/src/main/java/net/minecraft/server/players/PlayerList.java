// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the logged-in players.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() {
        return players;
    }

    /** Sends a system message to every player. */
    public void m_240416_(Component message, boolean actionBar) {
        for (ServerPlayer player : players) {
            player.m_5661_(message, actionBar);
        }
    }
}
