// Stand-in for Minecraft's net.minecraft.world.level.pathfinder.BlockPathTypes: the path type the mod sets a malus for.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER
}
