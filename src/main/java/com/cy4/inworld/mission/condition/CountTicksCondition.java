/*
 * Completes after a set number of player ticks. The count rises on every tick passed in, including
 * client-side ones, because the base tick's early return does not stop this method.
 */
package com.cy4.inworld.mission.condition;

import net.minecraftforge.event.TickEvent;

public class CountTicksCondition extends Condition {
    private int ticks;
    private int count;
    
    public CountTicksCondition(int ticks) {
        super();
        this.ticks = ticks;
        count = 0;
    }

    @Override
    public void tick(TickEvent.PlayerTickEvent ev) {
        super.tick(ev);
        ++count;
        // With ticks set to 0 or 1, the first tick completes it; with 20, the twentieth tick does.
        if (count >= ticks) {
            complete.accept(ev);
        }
    }
}
