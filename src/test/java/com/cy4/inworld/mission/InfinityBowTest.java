/*
 * Builds an unenchanted bow with the give command and checks that using it does not draw it, then
 * puts a bow enchanted at level 1 in the main hand with no arrow anywhere in the inventory and
 * checks that it draws.
 */
package com.cy4.inworld.mission;

import static com.cy4.inworld.mission.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class InfinityBowTest {
    @Test
    void theInfinityBowDrawsWithNoArrows() {
        start("bow_world");
        act("give bow", "useitem");
        assertFalse(player().m_6117_(), "a plain bow needs arrows");

        ItemStack bow = Items.f_42411_.m_7968_();
        bow.m_41663_(Enchantments.f_44952_, 1);
        player().m_21008_(InteractionHand.MAIN_HAND, bow);
        act("useitem");
        // This rules out an arrow in the inventory, so the draw checked next can only come from
        // the enchantment.
        assertFalse(player().m_150109_().m_216874_(s -> s.m_150930_(Items.f_42412_)));
        assertTrue(player().m_6117_(), "the Infinity bow is drawn");
    }
}
