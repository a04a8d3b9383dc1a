// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Classes to ignore are dropped, so an attacker of any class is targeted.
 */
public class HurtByTargetGoal extends TargetGoal {
    private int timestamp;

    public HurtByTargetGoal(Mob mob, Class<?>... toIgnoreDamage) { super(mob); }

    public boolean m_8036_() {
        LivingEntity l = mob.m_21188_();
        return l != null && mob.m_21213_() != timestamp && TargetingConditions.m_148353_().m_26885_(mob, l);
    }
    public void m_8056_() { targetMob = mob.m_21188_(); timestamp = mob.m_21213_(); super.m_8056_(); }
}
