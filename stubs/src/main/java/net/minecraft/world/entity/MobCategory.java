// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory: only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER
}
