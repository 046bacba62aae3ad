// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor: only what the mod calls.
package net.minecraft.world.level;

public interface ServerLevelAccessor {
}
