// Stand-in for Minecraft's net.minecraft.world.BossEvent: only what the mod calls.
package net.minecraft.world;

public abstract class BossEvent {
    public enum BossBarColor { PURPLE }

    public enum BossBarOverlay { PROGRESS }
}
