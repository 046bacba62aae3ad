// Stand-in for Minecraft's net.minecraft.nbt.NumericTag: the int, long and byte (boolean) values CompoundTag holds.
package net.minecraft.nbt;

public final class NumericTag implements Tag {
    final Number value;

    NumericTag(Number value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value + (value instanceof Long ? "L" : value instanceof Byte ? "b" : "");
    }
}
