// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: records where the mob wants to go.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    public Vec3 wanted;
    public double speed;

    public MoveControl(Mob mob) {
    }

    /** Sets the wanted position and speed. */
    public void m_6849_(double x, double y, double z, double speed) {
        this.wanted = new Vec3(x, y, z);
        this.speed = speed;
    }
}
