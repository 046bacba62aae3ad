// Stand-in for Brigadier's command nodes: one class for the root, literal and argument nodes.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type; // null for a literal (and the root)
    private final Predicate<S> requirement;
    private Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.type = type;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    // Merges `node` into this tree and returns the node now in the tree.
    public CommandNode<S> addChild(CommandNode<S> node) {
        CommandNode<S> existing = children.get(node.name);
        if (existing == null) {
            children.put(node.name, node);
            return node;
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (CommandNode<S> grandchild : node.children.values()) {
            existing.addChild(grandchild);
        }
        return existing;
    }

    // The literal child spelled exactly as `token`, or else every argument child.
    public Collection<CommandNode<S>> relevantChildren(String token) {
        CommandNode<S> literal = children.get(token);
        if (literal != null && literal.type == null) {
            return List.of(literal);
        }
        List<CommandNode<S>> arguments = new ArrayList<>();
        for (CommandNode<S> child : children.values()) {
            if (child.type != null) {
                arguments.add(child);
            }
        }
        return arguments;
    }

    public void parse(StringReader reader, Map<String, Object> args) throws CommandSyntaxException {
        if (type == null) {
            // Matches character by character, with no check that a space or the end follows, and
            // leaves the cursor where a mismatch stops; Brigadier's literal node restores the
            // cursor and needs the word to end.
            for (int i = 0; i < name.length(); i++) {
                if (!reader.canRead() || reader.peek() != name.charAt(i)) {
                    throw CommandSyntaxException.of("Expected literal " + name);
                }
                reader.skip();
            }
        } else {
            args.put(name, type.parse(reader));
        }
    }
}
