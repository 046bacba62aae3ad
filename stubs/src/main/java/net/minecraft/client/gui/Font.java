// Stand-in for Minecraft's net.minecraft.client.gui.Font: a fixed 6 px per character.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }
}
