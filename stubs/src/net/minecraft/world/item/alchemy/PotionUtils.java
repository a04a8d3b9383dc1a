// Stand-in for Minecraft's PotionUtils: a stack's potion type.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) { stack.standInPotion = potion; return stack; } // setPotion
}
