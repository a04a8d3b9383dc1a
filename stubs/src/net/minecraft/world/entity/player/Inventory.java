// Stand-in for Minecraft's Inventory: 36 item slots (the first 9 the hotbar), armour, offhand.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), f_35976_ = slots(1); // items armor offhand
    public int f_35977_; // selected

    public Inventory(Player player) {}
    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.f_41583_)); }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); } // getSelected

    /** add: fills matching stacks, then the first free slot; the given stack is emptied. */
    public boolean m_36054_(ItemStack s) {
        if (s.m_41619_()) return false;
        // This tops up stacks in slot order. Minecraft tries the selected slot and the offhand
        // first.
        for (ItemStack c : f_35974_)
            if (ItemStack.m_150942_(c, s) && c.m_41613_() < c.m_41741_()) {
                int n = Math.min(s.m_41613_(), c.m_41741_() - c.m_41613_());
                c.m_41769_(n);
                s.m_41774_(n);
                if (s.m_41619_()) return true;
            }
        for (int i = 0; i < f_35974_.size(); i++)
            if (f_35974_.get(i).m_41619_()) {
                f_35974_.set(i, s.m_41777_());
                s.m_41764_(0);
                return true;
            }
        return false;
    }

    public boolean m_216874_(Predicate<ItemStack> p) { // contains
        return Stream.of(f_35974_, f_35975_, f_35976_).flatMap(List::stream).anyMatch(s -> !s.m_41619_() && p.test(s));
    }
}
