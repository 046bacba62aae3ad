// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a command error with its message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final Message message;

    public CommandSyntaxException(Message message) {
        this.message = message;
    }

    // Stand-in factory for the parser's own errors.
    public static CommandSyntaxException of(String text) {
        return new CommandSyntaxException(() -> text);
    }

    @Override
    public String getMessage() {
        return message.getString();
    }
}
