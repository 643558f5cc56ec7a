// Stand-in for Brigadier's CommandDispatcher: walks a line's literals and arguments, then runs it.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String token : line.trim().split(" +")) {
            node = find(nodes, token, context);
            nodes = node.children;
        }
        if (node.command == null)
            throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    private ArgumentBuilder<S> find(List<ArgumentBuilder<S>> nodes, String token, CommandContext<S> context)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.requirement.test(context.source))
                continue;
            // An argument node takes any token and its parse error ends the line at once;
            // Brigadier would still try the sibling nodes.
            if (node.type != null) {
                context.arguments.put(node.name, node.type.parse(token));
                return node;
            }
            if (node.name.equals(token))
                return node;
        }
        throw new CommandSyntaxException("Unknown or incomplete command");
    }
}
