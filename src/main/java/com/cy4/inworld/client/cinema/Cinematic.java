package com.cy4.inworld.client.cinema;

import com.cy4.inworld.client.cinema.effect.CameraEffect;
import com.cy4.inworld.client.cinema.entity.CameraClientEntity;
import com.cy4.inworld.client.cinema.entity.CinematicClientEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.Entity;

/**
 * A cinematic run by CinematicHandler: begin takes the view, update moves it each frame, end gives
 * the player back.
 */
public abstract class Cinematic {
    protected static final Minecraft mc = Minecraft.m_91087_();

    public final String name;
    protected AbstractClientPlayer player;
    /** The view the camera is placed on, and the figure standing in for the player meanwhile. */
    protected CameraClientEntity camera;
    protected CinematicClientEntity entity;
    /** The effects of the segment now playing and the ticks since it began, read by the overlays. */
    public CameraEffect[] effects = {};
    public float effectTime;

    /**
     * The player's pose when the cinematic began, restored by end.
     */
    private double x, y, z;
    private float pitch, yaw;

    /**
     * begin replaces the player with the one present then.
     */
    public Cinematic(String name, AbstractClientPlayer player) {
        this.name = name;
        this.player = player;
    }

    /**
     * Called on the first frame with a player in a level. Creates the camera and puts the figure
     * where the player stands.
     */
    public void begin(float partialTicks) {
        // The message can come before the local player exists; the one present now is used.
        player = mc.f_91074_;
        // Kept so end can put the player back here.
        x = player.m_20185_();
        y = player.m_20186_();
        z = player.m_20189_();
        pitch = player.m_146909_();
        yaw = player.m_146908_();

        camera = new CameraClientEntity();
        entity = new CinematicClientEntity();
        // Built from the player's profile it has the player's UUID, which the level takes only once.
        entity.m_20084_(UUID.randomUUID());
        // Placed before it is added to the level.
        setEntityPos(x, y, z, pitch, yaw);
        mc.f_91073_.m_104630_(entity.m_19879_(), entity);
    }

    /**
     * Places the camera time ticks after the start; false once the cinematic has run to its end.
     */
    public abstract boolean update(float time);

    /**
     * Removes the figure and puts the player back where it stood when the cinematic began.
     */
    public void end() {
        // Valid only after begin, since the figure is created there; CinematicHandler calls end
        // only once begun.
        mc.f_91073_.m_171642_(entity.m_19879_(), Entity.RemovalReason.DISCARDED);
        // Takes yaw before pitch, the other way round from setEntityPos's parameters.
        player.m_7678_(x, y, z, yaw, pitch);
    }

    /**
     * Moves the player's figure, turning its body and head to the yaw.
     */
    public void setEntityPos(double x, double y, double z, float pitch, float yaw) {
        entity.m_7678_(x, y, z, yaw, pitch);
        entity.f_20883_ = entity.f_20884_ = entity.f_20885_ = entity.f_20886_ = yaw;
    }
}
