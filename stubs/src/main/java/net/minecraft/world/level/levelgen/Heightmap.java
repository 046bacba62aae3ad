// Stand-in for Minecraft's net.minecraft.world.level.levelgen.Heightmap: the heightmap kinds the mod asks for.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE,
        MOTION_BLOCKING_NO_LEAVES
    }
}
