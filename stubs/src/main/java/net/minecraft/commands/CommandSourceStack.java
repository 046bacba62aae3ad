// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack: a command typed by the console's player.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import standin.Report;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    /** permissionLevel: 0 for a player who is no operator, 2 or more for an operator. */
    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    // hasPermission(int)
    public boolean m_6761_(int level) {
        return level <= permissionLevel;
    }

    // getPlayerOrException()
    public ServerPlayer m_81375_() {
        return player;
    }

    // sendSuccess(Supplier<Component>, boolean broadcastToOps)
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        player.m_213846_(message.get());
    }

    // sendFailure(Component)
    public void m_81352_(Component message) {
        Report.line("fail", message.getString());
    }
}
