// Stand-in for Minecraft's net.minecraft.network.chat.Style: a colour and italics, as the mod styles text.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, false);

    private final ChatFormatting color;
    private final boolean italic;

    private Style(ChatFormatting color, boolean italic) {
        this.color = color;
        this.italic = italic;
    }

    /** The style with this colour, or italic (the only other format the mod uses). */
    public Style apply(ChatFormatting format) {
        return format.isColor() ? new Style(format, italic) : new Style(color, true);
    }

    void writeJson(JsonObject json) {
        if (color != null) {
            json.addProperty("color", color.serializedName());
        }
        if (italic) {
            json.addProperty("italic", true);
        }
    }
}
