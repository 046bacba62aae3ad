// Stand-in for Minecraft's LookControl: records what the mob looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    public Entity lookAt;

    public LookControl(Mob mob) {
    }

    /** Looks at the entity. */
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        this.lookAt = entity;
    }
}
