/*
 * Completes on the first tick that the player is within radius of the point m_252807_ derives from
 * the given block position, measured with m_82554_.
 */
package com.cy4.inworld.mission.condition;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

public class NearBlockCondition extends Condition {
    Vec3 pos;
    float radius;

    public NearBlockCondition(BlockPos blockPos, float radius) {
        this.pos = blockPos.m_252807_();
        this.radius = radius;
    }

    @Override
    public void tick(TickEvent.PlayerTickEvent ev) {
        super.tick(ev);
        // The comparison is inclusive, so a measured value equal to radius completes.
        if (ev.player.m_20182_().m_82554_(pos) <= radius)
            complete.accept(ev);
    }
}
