// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: recorded only.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class WaterAvoidingRandomStrollGoal extends Goal {
    public final double speed;

    /**
     * Keeps speed but never moves the mob.
     */
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speed) {
        this.speed = speed;
    }
}
