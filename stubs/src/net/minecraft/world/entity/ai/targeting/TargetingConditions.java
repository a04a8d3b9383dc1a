// Stand-in for Minecraft's TargetingConditions: alive, other, in range, and for combat not an invulnerable/creative/spectator player.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class TargetingConditions {
    private final boolean combat;
    private double range = -1;
    private Predicate<LivingEntity> selector;

    private TargetingConditions(boolean combat) { this.combat = combat; }
    public static TargetingConditions m_148353_() { return new TargetingConditions(true); } // forCombat
    public TargetingConditions m_26883_(double r) { range = r; return this; } // range
    /**
     * Returns itself unchanged, and neither this nor the invisibility option sets any flag,
     * because this stub never tests sight or invisibility; in Minecraft these calls switch those
     * checks off.
     */
    public TargetingConditions m_148355_() { return this; } // ignoreLineOfSight
    public TargetingConditions m_26893_() { return this; } // ignoreInvisibilityTesting
    public TargetingConditions m_26888_(@Nullable Predicate<LivingEntity> p) { selector = p; return this; } // selector

    public boolean m_26885_(@Nullable LivingEntity source, LivingEntity target) { // test
        if (source == target || !target.m_6084_() || selector != null && !selector.test(target)) return false;
        if (combat && (target.m_20147_() || target instanceof Player p && (p.m_5833_() || p.m_7500_() || p.f_36077_.f_35934_))) return false;
        return source == null || range < 0 || source.m_20280_(target) <= range * range;
    }
}
