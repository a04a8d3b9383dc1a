// Stand-in for Minecraft's GoalSelector: runs goals by priority; a goal takes flags from lower-priority ones.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Ticks every goal on each call, with no way to disable flags; a started goal takes each flag from
 * an interruptable holder of lower priority and stops it.
 */
public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); } // addGoal

    public void m_25373_() { // tick
        for (Wrapped w : goals) if (w.running && !w.goal.m_8045_()) w.stop();
        locked.values().removeIf(w -> !w.running);
        for (Wrapped w : goals) {
            if (w.running || !w.goal.m_7684_().stream().allMatch(f -> { Wrapped o = locked.get(f); return o == null || o.priority > w.priority && o.goal.m_6767_(); })
                    || !w.goal.m_8036_()) continue;
            for (Goal.Flag f : w.goal.m_7684_()) { Wrapped o = locked.put(f, w); if (o != null && o.running) o.stop(); }
            w.running = true;
            w.goal.m_8056_();
        }
        for (Wrapped w : goals) if (w.running) w.goal.m_8037_();
    }

    private static class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { running = false; goal.m_8041_(); }
    }
}
