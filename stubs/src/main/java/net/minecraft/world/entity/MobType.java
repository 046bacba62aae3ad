// Stand-in for Minecraft's net.minecraft.world.entity.MobType: only what the mod calls.
package net.minecraft.world.entity;

public final class MobType {
    public static final MobType f_21640_ = new MobType();
    /** Undead. */
    public static final MobType f_21641_ = new MobType();
}
