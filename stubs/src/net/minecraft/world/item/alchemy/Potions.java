// Stand-in for Minecraft's Potions: the potion types the mod names.
package net.minecraft.world.item.alchemy;

public class Potions {
    public static final Potion f_43588_ = new Potion("long_regeneration");
    public static final Potion f_43592_ = new Potion("strong_strength");
    public static final Potion f_43614_ = new Potion("strong_swiftness");
}
