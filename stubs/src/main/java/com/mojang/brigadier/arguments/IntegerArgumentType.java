// Stand-in for Brigadier's com.mojang.brigadier.arguments.IntegerArgumentType: a bounded integer.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // This stub accepts a leading '+'. Brigadier's number reader takes only digits, '.' and
        // '-', so "+5" fails there.
        if (reader.canRead() && (reader.peek() == '-' || reader.peek() == '+')) {
            reader.skip();
        }
        while (reader.canRead() && Character.isDigit(reader.peek())) {
            reader.skip();
        }
        String text = reader.getString().substring(start, reader.getCursor());
        if (text.isEmpty()) {
            throw CommandSyntaxException.of("Expected integer");
        }
        int value;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw CommandSyntaxException.of("Invalid integer '" + text + "'");
        }
        if (value < minimum) {
            throw CommandSyntaxException.of("Integer must not be less than " + minimum + ", found " + value);
        }
        if (value > maximum) {
            throw CommandSyntaxException.of("Integer must not be more than " + maximum + ", found " + value);
        }
        return value;
    }
}
