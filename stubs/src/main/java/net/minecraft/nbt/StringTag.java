// Stand-in for Minecraft's net.minecraft.nbt.StringTag: only what the mod calls.
package net.minecraft.nbt;

import com.google.gson.JsonPrimitive;

public final class StringTag implements Tag {
    private final String value;

    private StringTag(String value) {
        this.value = value;
    }

    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public String toString() {
        // This stub always double-quotes with JSON escapes; Minecraft may single-quote instead.
        return new JsonPrimitive(value).toString();
    }
}
