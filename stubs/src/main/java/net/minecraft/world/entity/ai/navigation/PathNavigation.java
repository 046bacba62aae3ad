// Stand-in for Minecraft's PathNavigation: records where the mob was sent; there is no pathfinding,
// so no path is ever followed and the navigation is always done.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    public Vec3 sentTo;
    public double speed;

    protected PathNavigation(Mob mob, Level level) {
    }

    /** Asked to move to the entity: recorded; no path is made. */
    public boolean m_5624_(Entity entity, double speed) {
        this.sentTo = entity.m_20182_();
        this.speed = speed;
        return false;
    }

    /** Stops. */
    public void m_26573_() {
        this.sentTo = null;
    }

    /** Done: no path is being followed. */
    public boolean m_26571_() {
        return true;
    }

    public void m_7008_(boolean canFloat) {
    }
}
