/*
 * Player-derived entity used as a camera, holding an optional focus point that callers set and
 * read. The constructor reads the shared Minecraft instance and dereferences mc.f_91074_, so that
 * must be non-null when a camera is created, or construction throws NullPointerException. The item
 * overrides report nothing held and drop anything assigned.
 */
package com.cy4.inworld.client.cinema.entity;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3d;

/**
 * Represents the client-side camera.
 * It can fly, is invulnerable and carries no equipment.
 */
public class CameraClientEntity extends AbstractClientPlayer {

    /**
     * Fetched once at class load and shared by every instance.
     */
    private static final Minecraft mc = Minecraft.m_91087_();

    /**
     * Stays null until setCameraFocus is given a vector; null means no focus.
     */
    private Vector3d cameraFocus = null;

    public CameraClientEntity() {
        super(mc.f_91073_, mc.f_91074_.m_36316_());

        //Grant flight and invulnerability
        this.f_36077_.f_35936_ = true;
        this.f_36077_.f_35935_ = true;
        this.f_36077_.f_35934_ = true;
    }

    @Nullable
    public Vector3d getCameraFocus() {
        return cameraFocus;
    }

    public void setCameraFocus(@Nullable Vector3d cameraFocus) {
        this.cameraFocus = cameraFocus;
    }

    public boolean m_5833_() {
        return false;
    }

    public boolean m_7500_() {
        return false;
    }

    /**
     * An empty list, so iterating this entity's items yields nothing.
     */
    public Iterable<ItemStack> m_6168_() {
        return Collections.emptyList();
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // Every slot reports the shared ItemStack.f_41583_ constant rather than a stored stack.
        return ItemStack.f_41583_;
    }

    /**
     * Empty body, so stacks assigned to a slot are discarded and m_6844_ keeps returning the
     * constant.
     */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {}
}
