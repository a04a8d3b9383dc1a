// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest attackable entity of a class within follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

/**
 * Searches the whole level on every check and ignores interval, mustSee and mustReach, so no
 * random delay, line-of-sight or reachability check applies.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int interval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.selector = selector;
    }

    public boolean m_8036_() {
        TargetingConditions c = TargetingConditions.m_148353_().m_26883_(followRange()).m_26888_(selector);
        targetMob = mob.f_19853_.standInEntities().stream().filter(e -> targetType.isInstance(e) && c.m_26885_(mob, (LivingEntity) e))
                .map(e -> (LivingEntity) e).min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return targetMob != null;
    }
}
