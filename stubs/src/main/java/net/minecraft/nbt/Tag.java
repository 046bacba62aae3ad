// Stand-in for Minecraft's net.minecraft.nbt.Tag: the common type of the NBT values.
package net.minecraft.nbt;

public interface Tag {
}
