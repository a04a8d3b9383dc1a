/*
 * Keeps one static handle to the boss entity for the whole server. createBoss clears any boss it
 * held and every entity of the boss type in the given level, spawns a new one at fixed coordinates
 * facing a fixed point, sets two flags to true and adds two tags. startFight sets those two flags
 * back to false, and finishFight drops the handle. startFight does nothing until createBoss has
 * run, and does nothing again after finishFight.
 */
package com.cy4.inworld.mission;

import com.cy4.inworld.entity.BossEntity;
import com.cy4.inworld.init.EntityInit;

import java.util.stream.StreamSupport;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class BossFightManager {
    /**
     * Shared by every caller and every level; it is null before createBoss and after finishFight.
     */
    private static BossEntity boss = null;

    public static void createBoss(ServerLevel l) {
        if (boss != null) {
            boss.m_142467_(Entity.RemovalReason.DISCARDED);
        }

        // Discard any boss entities still present in the level
        var entities = StreamSupport.stream(l.m_142646_().m_142273_().spliterator(), false).toList().iterator();
        // The entities were collected with toList before this loop, so discarding entities here
        // does not walk a live collection.
        while (entities.hasNext()) {
            var e = entities.next();
            if (e.m_6095_().equals(EntityInit.BOSS_ENTITY.get()))
                e.m_142467_(Entity.RemovalReason.DISCARDED);
        }

        // The new entity replaces the handle only after every older boss has been discarded, so
        // the level holds at most this one boss of the type.
        boss = EntityInit.BOSS_ENTITY.get().m_20615_(l);
        l.m_7967_(boss);
        boss.m_20343_(131.5, 55.5, -556.5);
        boss.m_7618_(EntityAnchorArgument.Anchor.FEET, new Vec3(142.5, 56.5, -543.5));
        // Kept inactive and invulnerable until the fight starts
        boss.m_21557_(true);
        boss.m_20331_(true);
        boss.m_20049_("INWORLD");
        boss.m_20049_("INWORLD_BOSS");
    }

    public static void startFight() {
        if (boss == null)
            return;
        boss.m_21557_(false);
        boss.m_20331_(false);
    }

    public static void finishFight() {
        boss = null;
    }
}
