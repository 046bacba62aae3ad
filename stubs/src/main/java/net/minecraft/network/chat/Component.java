// Stand-in for Minecraft's net.minecraft.network.chat.Component: literal and translatable text.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    /** The text as a player reads it: translatable keys resolved from the lang files, args substituted. */
    @Override
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null, new Object[0], Style.EMPTY);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key, new Object[0], Style.EMPTY);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args, Style.EMPTY);
    }

    class Serializer {
        private Serializer() {
        }

        /** toJson: {"text":...} or {"translate":...,"with":[...]}, plus "color"/"italic" when styled. */
        public static String m_130703_(Component component) {
            return ((MutableComponent) component).toJson().toString();
        }
    }
}
