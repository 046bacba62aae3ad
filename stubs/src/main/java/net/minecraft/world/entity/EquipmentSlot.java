// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlot: only what the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, CHEST
}
