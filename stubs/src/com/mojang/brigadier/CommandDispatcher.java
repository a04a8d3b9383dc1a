// Stand-in for Brigadier's CommandDispatcher: registers literal trees, parses and executes a line with Brigadier's errors.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private static final String UNKNOWN = "Unknown or incomplete command, see below for error";
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    private record Parse<S>(CommandContext<S> context, StringReader reader, List<CommandSyntaxException> errors) {}

    public CommandNode<S> getRoot() { return root; }

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
        // Gives back the node that is in the tree after merging, so registering a literal whose
        // name is already there returns the older node; Brigadier returns the node it has just
        // built.
        return root.getChild(command.getLiteral());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Parse<S> p = parseNodes(root, new StringReader(input), new CommandContext<>(source));
        if (p.reader.canRead()) {
            if (p.errors.size() == 1) throw p.errors.get(0);
            throw new CommandSyntaxException(p.context.nodes == 0 ? UNKNOWN : "Incorrect argument for command", input, p.reader.getCursor());
        }
        if (p.context.command == null) throw new CommandSyntaxException(UNKNOWN, input, p.reader.getCursor());
        // Only the parsed node's own command runs: Brigadier's execute also follows redirects and
        // forks, which nodes here cannot hold.
        return p.context.command.run(p.context);
    }

    /** Brigadier's walk: the literal matching the next word, else every argument; the first full parse wins. */
    private Parse<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> soFar) {
        List<CommandSyntaxException> errors = new ArrayList<>();
        List<Parse<S>> potentials = new ArrayList<>();
        String word = original.getRemaining().split(" ", -1)[0];
        CommandNode<S> literal = node.getChild(word);
        for (CommandNode<S> child : node.getChildren()) { // only the literal named by the word, else only arguments
            if ((literal != null && literal.type == null ? child != literal : child.type == null) || !child.requirement.test(soFar.getSource())) continue;
            CommandContext<S> context = soFar.copy();
            StringReader reader = new StringReader(original);
            try {
                if (child.type == null) reader.setCursor(reader.getCursor() + word.length());
                else context.arguments.put(child.name, child.type.parse(reader));
                if (reader.canRead() && reader.peek() != ' ')
                    throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data", reader.getString(), reader.getCursor());
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            context.nodes++;
            context.command = child.command;
            if (reader.canRead(2)) {
                reader.setCursor(reader.getCursor() + 1);
                potentials.add(parseNodes(child, reader, context));
            } else potentials.add(new Parse<>(context, reader, List.of()));
        }
        if (potentials.isEmpty()) return new Parse<>(soFar, original, errors);
        potentials.sort((a, b) -> a.reader.canRead() != b.reader.canRead() ? (a.reader.canRead() ? 1 : -1)
                : Boolean.compare(!a.errors.isEmpty(), !b.errors.isEmpty()));
        return potentials.get(0);
    }
}
