// Stand-in for Brigadier's com.mojang.brigadier.CommandDispatcher: a command tree that parses and runs a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return root.addChild(command.build());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> parse = parse(root, input, 0, 0, new HashMap<>(), source);
        if (parse.end() < input.length()) {
            // This stub throws the first stored child error even when several children failed.
            // Brigadier throws a child's error only when exactly one failed.
            if (parse.error() != null) {
                throw parse.error();
            }
            throw CommandSyntaxException.of(parse.end() == 0 ? "Unknown command: " + input
                    : "Incorrect argument for command: " + input.substring(parse.end()).trim());
        }
        Command<S> command = parse.node().getCommand();
        if (command == null) {
            throw CommandSyntaxException.of("Unknown or incomplete command: " + input);
        }
        // Unlike Brigadier, no redirect or fork is followed, and the matched node's command runs
        // once.
        return command.run(new CommandContext<>(source, parse.args()));
    }

    private record Parse<S>(CommandNode<S> node, int end, Map<String, Object> args, CommandSyntaxException error) {
    }

    // The furthest parse below `node` (which ends at `end`) whose children's text begins at `start`.
    private Parse<S> parse(CommandNode<S> node, String input, int end, int start, Map<String, Object> args, S source) {
        Parse<S> best = new Parse<>(node, end, args, null);
        int tokenEnd = input.indexOf(' ', start);
        String token = input.substring(start, tokenEnd < 0 ? input.length() : tokenEnd);
        for (CommandNode<S> child : node.relevantChildren(token)) {
            if (!child.canUse(source)) {
                continue;
            }
            StringReader reader = new StringReader(input, start);
            Map<String, Object> childArgs = new HashMap<>(args);
            try {
                child.parse(reader, childArgs);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw CommandSyntaxException.of("Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                if (best.end() == end && best.error() == null) {
                    best = new Parse<>(node, end, args, e);
                }
                continue;
            }
            Parse<S> parse = reader.canRead()
                    ? parse(child, input, reader.getCursor(), reader.getCursor() + 1, childArgs, source)
                    : new Parse<>(child, reader.getCursor(), childArgs, null);
            if (parse.end() > best.end() || parse.end() == best.end() && best.node().getCommand() == null
                    && parse.node().getCommand() != null) {
                best = parse;
            }
        }
        return best;
    }
}
