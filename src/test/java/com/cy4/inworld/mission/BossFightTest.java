/*
 * Plays stage 28 to the boss kill. It starts the stage twice and checks that only one boss spawns,
 * idle and invulnerable at its spot. It waits for the intro cinematic to move the queue to 29 and
 * then lets the fight run. Over up to 1200 ticks it records the spells and animations seen, moving
 * the player close once the ranged spells have appeared. It then checks that only the player's
 * attacks hurt the boss, that the boss bar follows its health and that the kill moves the queue to
 * 30.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.entity.BossEntity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.EvokerFangs;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

class BossFightTest {
    @Test
    void theBossFightsUntilThePlayerKillsIt() {
        start("boss_world");
        // Starting the stage twice must still leave only one boss.
        act("/inworldexperience mission 28", "/inworldexperience mission 28");
        assertEquals(1, all(BossEntity.class).size(), "one boss, however often the stage starts");
        BossEntity boss = all(BossEntity.class).get(0);
        assertTrue(boss.m_21525_() && boss.m_20147_(), "inactive and invulnerable");
        assertNear(new Vec3(131.5, 55.5, -556.5), boss.m_20182_());

        // Allows up to 3000 ticks for the cinematic to end and the queue to reach 29.
        tickUntil(() -> qpos() == 29, 3000, "the boss intro cinematic ends");
        assertObjective("boss");
        assertFalse(boss.m_21525_() || boss.m_20147_(), "the fight is on");
        act("tp 141 55.5 -552");
        tickUntil(() -> boss.m_5448_() == player(), 20, "the boss targets the player");

        // Damage from a source built on the boss itself is refused, and health stays at 200.
        assertFalse(boss.m_6469_(boss.m_269291_().m_269333_(boss), 20), "only a player hurts it");
        assertEquals(200, boss.m_21223_());

        // the goals pick the spells: fangs and summons at range, the shockwave within 6 blocks
        Set<String> seen = new HashSet<>();
        // Stops once all six markers are seen, or after 1200 ticks.
        for (int i = 0; i < 1200 && seen.size() < 6; i++) {
            act("tick 1");
            String anim = animation(boss);
            if (boss.isCastingSpell() && !anim.equals("animation.boss.idle")) seen.add(anim);
            if (!all(EvokerFangs.class).isEmpty()) seen.add("fangs");
            // Summoned mobs are recognised by having exactly 1 health.
            if (all(Mob.class).stream().anyMatch(m -> m != boss && m.m_21223_() == 1)) seen.add("summons");
            if (out().contains("[sound] inworldexperience:boss_shockwave")) seen.add("shockwave");
            // After fangs and summons, and between casts, the player moves to about 3.5 blocks
            // from the boss's start point, within the 6-block shockwave range.
            if (seen.contains("fangs") && seen.contains("summons") && !boss.isCastingSpell()) act("tp 134 55.5 -554");
        }
        assertEquals(Set.of("fangs", "summons", "shockwave", "animation.boss.attack", "animation.boss.summon",
                "animation.boss.shockwave"), seen);

        act("attack The Sorcerer 3", "tick 1");
        float hp = boss.m_21223_();
        assertTrue(hp < 200, "the player hurts it");
        // The bar shows the health fraction to two decimals, so 190 of 200 reads "0.95".
        assertTrue(Main.look().contains(bossBar(hp / 200)), Main.look());

        // A hit of 1000 kills the boss outright, and the kill must complete stage 29.
        act("attack The Sorcerer 1000", "tick 1");
        assertFalse(boss.m_6084_());
        assertEquals(30, qpos(), "the kill completes the stage");
    }

    /**
     * Reports "none" when no animation has been recorded for the boss.
     */
    static String animation(BossEntity boss) { return GeoEntityRenderer.animations.getOrDefault(boss, "none"); }

    static String bossBar(float progress) { return String.format("bossbar: The Sorcerer %.2f", progress); }
}
