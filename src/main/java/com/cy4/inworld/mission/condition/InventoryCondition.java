/*
 * Completes on the first tick that any inventory stack matches the target. The item must always
 * match; the count and the stack comparison with tags are checked only when their flags are set.
 */
package com.cy4.inworld.mission.condition;

import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

public class InventoryCondition extends Condition {
    private Predicate<ItemStack> pred;

    public InventoryCondition(ItemStack stack, boolean compareCount, boolean compareNBT) {
        // The lambda captures the target stack itself, so later changes to that stack object
        // change what matches.
        pred = (i) -> {
            if (!i.m_150930_(stack.m_41720_()))
                return false;
            // For example, with compareCount set and a target of 5, a stack of 6 does not match.
            if (compareCount && i.m_41613_() != stack.m_41613_())
                return false;
            if (compareNBT && !i.equals(stack, true))
                return false;
            return true;
        };
    }

    @Override
    public void tick(TickEvent.PlayerTickEvent ev) {
        super.tick(ev);
        if (ev.player.m_150109_().m_216874_(pred)) {
            complete.accept(ev);
        }
    }
}
