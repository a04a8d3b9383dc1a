/*
 * Player-derived entity that mirrors the local player held in mc.f_91074_. Model-part checks, hand
 * items and equipment slots are forwarded to that player while it exists, and fall back to this
 * entity's superclass state when it is null. Equipment assigned here is discarded, so forwarded
 * lookups are unaffected by it.
 */
package com.cy4.inworld.client.cinema.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A simple entity proxying the current player.
 * So the held items and model parts are up to date with the player.
 */
public class CinematicClientEntity extends AbstractClientPlayer {

    private static final Minecraft mc = Minecraft.m_91087_();

    public CinematicClientEntity() {
        // This dereferences mc.f_91074_, so it must be non-null at construction even though the
        // methods below tolerate null later.
        super(mc.f_91073_, mc.f_91074_.m_36316_());
    }

    @OnlyIn(Dist.CLIENT)
    public boolean m_36170_(PlayerModelPart part) {
        // With no player to mirror, every part reports false.
        return mc.f_91074_ != null && mc.f_91074_.m_36170_(part);
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Slots where m_254934_ is true are never forwarded; they share the superclass path with
        // the null-player case.
        if (slot.m_254934_() || mc.f_91074_ == null)
            return super.m_6844_(slot);

        return mc.f_91074_.m_6844_(slot);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        if (mc.f_91074_ == null)
            return super.m_21120_(hand);

        return mc.f_91074_.m_21120_(hand);
    }

    @Override
    public ItemStack m_21205_() {
        if (mc.f_91074_ == null)
            return super.m_21205_();

        return mc.f_91074_.m_21205_();
    }

    @Override
    public ItemStack m_21206_() {
        if (mc.f_91074_ == null)
            return super.m_21206_();

        return mc.f_91074_.m_21206_();
    }

    /**
     * Empty body, so assignments are dropped.
     */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}
}
