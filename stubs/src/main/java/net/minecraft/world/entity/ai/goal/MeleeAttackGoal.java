// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.MeleeAttackGoal: recorded only.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    public final double speed;

    /**
     * Keeps only speed; followWithoutSight is dropped.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
        this.speed = speed;
    }
}
