// Stand-in for Brigadier's CommandSyntaxException: a parse error with the input and the position.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.input = input;
        this.cursor = cursor;
    }

    public Message getRawMessage() { return super::getMessage; }

    /** The line Minecraft shows under the error, e.g. "...e mission abc<--[HERE]". */
    public String getContext() {
        int i = Math.min(input.length(), cursor);
        // Text past the cursor stays; Brigadier stops at it.
        return (i > 10 ? "..." : "") + input.substring(Math.max(0, i - 10)) + "<--[HERE]";
    }

    public String getMessage() { return super.getMessage() + " at position " + cursor + ": " + getContext(); }
}
