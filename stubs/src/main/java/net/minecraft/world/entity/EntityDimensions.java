// Stand-in for Minecraft's net.minecraft.world.entity.EntityDimensions: only what the mod calls.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
}
