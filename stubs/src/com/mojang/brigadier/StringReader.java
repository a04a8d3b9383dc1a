// Stand-in for Brigadier's StringReader: a cursor over the typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) { this.string = string; }
    public StringReader(StringReader other) { this.string = other.string; this.cursor = other.cursor; }

    public String getString() { return string; }
    public int getCursor() { return cursor; }
    public void setCursor(int cursor) { this.cursor = cursor; }
    public boolean canRead(int length) { return cursor + length <= string.length(); }
    public boolean canRead() { return canRead(1); }
    public char peek() { return string.charAt(cursor); }
    public String getRemaining() { return string.substring(cursor); }

    private CommandSyntaxException error(String message) { return new CommandSyntaxException(message, string, cursor); }

    private String readWhile(String allowed, boolean letters) {
        int start = cursor;
        while (canRead() && (allowed.indexOf(peek()) >= 0 || letters && peek() < 128 && Character.isLetter(peek()))) cursor++;
        return string.substring(start, cursor);
    }

    /** A word of letters, digits and _-.+, or a "quoted" or 'quoted' string (backslash escapes the next character). */
    public String readString() throws CommandSyntaxException {
        if (!canRead() || peek() != '"' && peek() != '\'') return readWhile("0123456789_-.+", true);
        char quote = string.charAt(cursor++);
        StringBuilder b = new StringBuilder();
        while (canRead()) {
            char c = string.charAt(cursor++);
            if (c == quote) return b.toString();
            // Any character after a backslash is taken as it is; Brigadier accepts only a
            // backslash or the closing quote there and throws an invalid escape error for anything
            // else.
            b.append(c == '\\' && canRead() ? string.charAt(cursor++) : c);
        }
        throw error("Unclosed quoted string");
    }

    public int readInt() throws CommandSyntaxException {
        int start = cursor;
        String number = readWhile("0123456789-.", false);
        if (number.isEmpty()) throw error("Expected integer");
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw error("Invalid integer '" + number + "'");
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String value = readString();
        if (value.isEmpty()) throw error("Expected boolean");
        if (value.equals("true") || value.equals("false")) return value.equals("true");
        cursor = start;
        throw error("Invalid boolean, expected 'true' or 'false' but found '" + value + "'");
    }
}
