// Stand-in for Brigadier's CommandContext (also its builder): source, parsed arguments, command and nodes parsed.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final S source;
    public final Map<String, Object> arguments = new HashMap<>();
    public Command<S> command;
    public int nodes;

    public CommandContext(S source) { this.source = source; }

    public CommandContext<S> copy() {
        CommandContext<S> c = new CommandContext<>(source);
        c.arguments.putAll(arguments);
        c.command = command;
        c.nodes = nodes;
        return c;
    }

    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> clazz) {
        if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        // A stored value of another type gives a ClassCastException, and a primitive class such as
        // int.class fails the cast; Brigadier maps primitives to their wrappers and throws
        // IllegalArgumentException naming both types.
        return clazz.cast(arguments.get(name));
    }
}
