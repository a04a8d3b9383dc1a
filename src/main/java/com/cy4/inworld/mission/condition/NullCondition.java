/*
 * Never completes through ticking, because tick is overridden to do nothing; only a direct call to
 * the complete consumer can finish it.
 */
package com.cy4.inworld.mission.condition;

import net.minecraftforge.event.TickEvent;

public class NullCondition extends Condition {
    @Override
    public void tick(TickEvent.PlayerTickEvent ev) { }
}
