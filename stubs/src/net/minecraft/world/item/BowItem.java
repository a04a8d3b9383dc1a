// Stand-in for Minecraft's BowItem: use posts ArrowNockEvent, then draws if there are arrows (or in creative).
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class BowItem extends Item {
    public BowItem(String name) { super(name, 1); }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        // Counts only plain arrows; Minecraft's bow also finds spectral and tipped arrows.
        boolean hasAmmo = player.m_150109_().m_216874_(s -> s.m_150930_(Items.f_42412_));
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(bow, level, player, hand, hasAmmo);
        if (ret != null) return ret;
        if (!player.f_36077_.f_35937_ && !hasAmmo) return InteractionResultHolder.m_19100_(bow);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19090_(bow);
    }
}
