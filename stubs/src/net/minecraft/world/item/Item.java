// Stand-in for Minecraft's Item: a named item with a stack size; use passes by default.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private static final Map<String, Item> BY_NAME = new HashMap<>();
    private final String name;
    private final int maxStackSize;

    public Item(String name, int maxStackSize) { this.name = name; this.maxStackSize = maxStackSize; BY_NAME.put(name, this); }
    public Item(String name) { this(name, 64); }

    /** The Items constant with that vanilla path, or null. */
    public static Item standInByName(String path) { return Items.f_41852_ == null ? null : BY_NAME.get(path); }

    public ItemStack m_7968_() { return new ItemStack(this); } // getDefaultInstance
    public int m_41459_() { return maxStackSize; } // getMaxStackSize
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }
    public String toString() { return name; }
}
