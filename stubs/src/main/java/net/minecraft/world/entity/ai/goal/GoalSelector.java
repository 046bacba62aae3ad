// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.GoalSelector: records goals by priority.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Goal> goals = new ArrayList<>();
    private final List<Integer> priorities = new ArrayList<>();

    /** Adds a goal with its priority. */
    public void m_25352_(int priority, Goal goal) {
        goals.add(goal);
        priorities.add(priority);
    }

    public List<Goal> goals() {
        return List.copyOf(goals);
    }

    public List<Integer> priorities() {
        return List.copyOf(priorities);
    }
}
