// Stand-in for Minecraft's net.minecraft.ChatFormatting: only the formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_PURPLE(true),
    GRAY(true),
    DARK_GRAY(true),
    YELLOW(true),
    WHITE(true),
    ITALIC(false);

    private final boolean color;

    ChatFormatting(boolean color) {
        this.color = color;
    }

    public boolean isColor() {
        return color;
    }

    /** The name used in text JSON, e.g. "dark_purple". */
    public String serializedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }
}
