// Stand-in for Minecraft's Enchantments: the enchantments the mod names.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44952_ = new Enchantment("infinity");
    public static final Enchantment f_44988_ = new Enchantment("power");
    public static final Enchantment f_44986_ = new Enchantment("unbreaking");
    public static final Enchantment f_44990_ = new Enchantment("flame");
    public static final Enchantment f_44989_ = new Enchantment("punch");
    public static final Enchantment f_44977_ = new Enchantment("sharpness");
    public static final Enchantment f_44983_ = new Enchantment("sweeping");
    public static final Enchantment f_44962_ = new Enchantment("mending");
}
