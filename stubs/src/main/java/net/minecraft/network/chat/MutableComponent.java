// Stand-in for Minecraft's net.minecraft.network.chat.MutableComponent: literal or translatable text with a style.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;

/**
 * This stub has no siblings, so the text is one literal or one translation, whereas Minecraft's
 * MutableComponent can append further components.
 */
public class MutableComponent implements Component {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

    private final String text;
    private final String key;
    private final Object[] args;
    private Style style;

    MutableComponent(String text, String key, Object[] args, Style style) {
        this.text = text;
        this.key = key;
        this.args = args;
        this.style = style;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.apply(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) {
            m_130940_(format);
        }
        return this;
    }

    @Override
    public String getString() {
        if (key == null) {
            return text;
        }
        String format = Lang.get(key);
        if (format == null) {
            return key;
        }
        StringBuilder out = new StringBuilder();
        Matcher m = ARG.matcher(format);
        int next = 0;
        while (m.find()) {
            String replacement = m.group();
            if (m.group(2).equals("%")) {
                replacement = "%";
            } else {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An index with no argument leaves its placeholder in the text here, whereas
                // Minecraft shows the whole unformatted translation instead.
                if (index >= 0 && index < args.length) {
                    replacement = args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
                }
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (key == null) {
            json.addProperty("text", text);
        } else {
            json.addProperty("translate", key);
            if (args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : args) {
                    if (arg instanceof MutableComponent c) {
                        with.add(c.toJson());
                    } else {
                        with.add(String.valueOf(arg));
                    }
                }
                json.add("with", with);
            }
        }
        style.writeJson(json);
        return json;
    }
}
