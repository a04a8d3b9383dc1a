// Stand-in for Minecraft's ItemStack: item, count, enchantments and potion (kept as fields, not NBT).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0); // EMPTY
    private final Item item;
    private int count;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    /** Set by PotionUtils.m_43549_. */
    public Potion standInPotion;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; } // isEmpty
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount
    public void m_41764_(int n) { count = n; } // setCount
    public void m_41769_(int n) { count += n; } // grow
    public void m_41774_(int n) { count -= n; } // shrink
    public int m_41741_() { return m_41720_().m_41459_(); } // getMaxStackSize
    public boolean m_150930_(Item i) { return m_41720_() == i; } // is
    public ItemStack m_41777_() { // copy
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        c.enchantments.putAll(enchantments);
        c.standInPotion = standInPotion;
        return c;
    }

    /**
     * Replaces any earlier level of the same enchantment; Minecraft's appends another entry to the
     * stack's enchantment list.
     */
    public void m_41663_(Enchantment e, int level) { enchantments.put(e, level); } // enchant
    public int getEnchantmentLevel(Enchantment e) { return enchantments.getOrDefault(e, 0); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags
        // Compares only item, enchantments and potion; Minecraft's compares the whole tag, so
        // names or damage count too.
        return a.m_41720_() == b.m_41720_() && a.enchantments.equals(b.enchantments) && a.standInPotion == b.standInPotion;
    }
    /** Forge's equals: same count, item, enchantments and potion. */
    public boolean equals(ItemStack o, boolean limitTags) { return o != null && m_41613_() == o.m_41613_() && m_150942_(this, o); }

    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return m_41720_().m_7203_(level, player, hand); } // use
    public String toString() { return m_41613_() + " " + m_41720_() + (standInPotion != null ? " " + standInPotion : "") + (enchantments.isEmpty() ? "" : " " + enchantments); }
}
