// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: named tags, as the mod reads and writes them.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    /** getCompound: the compound under key, or a new empty one (not stored) */
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new NumericTag(value));
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new NumericTag(value));
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new NumericTag((byte) (value ? 1 : 0)));
    }

    /** getInt: 0 when absent or not a number */
    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value.intValue() : 0;
    }

    /** getBoolean: false when absent or not a number */
    public boolean m_128471_(String key) {
        return m_128451_(key) != 0;
    }

    /** getLong: 0 when absent or not a number */
    public long m_128454_(String key) {
        return tags.get(key) instanceof NumericTag n ? n.value.longValue() : 0L;
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
