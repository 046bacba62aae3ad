// Stand-in for Minecraft's NearestAttackableTargetGoal: the one goal the stand-in runs. A mob without a
// target takes the nearest living entity of the class within its follow range (seen, when it must see).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetClass;
    private final boolean mustSee;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetClass, boolean mustSee) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.mustSee = mustSee;
    }

    public void tick() {
        if (mob.m_5448_() != null) {
            return;
        }
        double range = mob.attributeValue(Attributes.f_22277_);
        mob.m_9236_().m_45976_(targetClass, mob.m_20191_().m_82400_(range)).stream()
                .filter(candidate -> candidate != mob && candidate.m_6084_() && !candidate.m_5833_())
                .filter(candidate -> mob.m_20280_(candidate) <= range * range)
                .filter(candidate -> !mustSee || mob.m_142582_(candidate))
                .min(Comparator.comparingDouble(mob::m_20280_))
                .ifPresent(mob::m_6710_);
    }
}
