// Stand-in for Brigadier's com.mojang.brigadier.StringReader: a cursor over the typed line.
package com.mojang.brigadier;

public class StringReader {
    private final String string;
    private int cursor;

    /**
     * Brigadier's StringReader constructor takes no cursor.
     */
    public StringReader(String string, int cursor) {
        this.string = string;
        this.cursor = cursor;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }
}
