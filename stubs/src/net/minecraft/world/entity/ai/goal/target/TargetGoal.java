// Stand-in for Minecraft's TargetGoal: keeps the mob's target while it can be attacked within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) { this.mob = mob; m_7021_(EnumSet.of(Flag.TARGET)); }

    protected double followRange() { return mob.m_21133_(Attributes.f_22277_); }

    public boolean m_8045_() {
        LivingEntity t = mob.m_5448_() != null ? mob.m_5448_() : targetMob;
        // Unlike Minecraft's TargetGoal, there is no team check and no unseen-ticks memory here,
        // only alive-and-in-follow-range conditions.
        if (t == null || !TargetingConditions.m_148353_().m_26883_(followRange()).m_26885_(mob, t)) return false;
        mob.m_6710_(t);
        return true;
    }
    public void m_8056_() { mob.m_6710_(targetMob); }
    public void m_8041_() { mob.m_6710_(null); targetMob = null; }
}
