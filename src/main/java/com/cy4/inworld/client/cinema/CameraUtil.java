package com.cy4.inworld.client.cinema;

import com.cy4.inworld.util.MathUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CameraUtil {

    protected static final Minecraft mc = Minecraft.m_91087_();

    /**
     * Set the camera back to the player.
     */
    public static void resetCamera() {

        // Does nothing when there is no local player, leaving the current view and screen
        // unchanged.
        if (mc.f_91074_ != null) {
            // Change render view entity back to player entity
            mc.m_91118_(mc.f_91074_);
            // Close any open screen
            if (mc.f_91080_ != null) {
                mc.m_91152_(null);
            }
        }
    }

    /**
     * Positions the camera entity at the given coordinates and camera entity at the given
     * orientation. Also interpolates between previous yaw and current yaw to allow smooth rotation.
     *
     * @param renderView Camera Entity
     * @param pTicks     Partial ticks for rotation interpolation
     * @param x          Target x
     * @param y          Target y
     * @param z          Target z
     * @param prevX      Previous x
     * @param prevY      Previous y
     * @param prevZ      Previous z
     * @param yaw        Target yaw
     * @param yawPrev    Previous yaw
     * @param pitch      Target pitch
     * @param pitchPrev  Previous pitch
     */
    public static void positionCamera(Player renderView, float pTicks, double x, double y, double z, double prevX, double prevY, double prevZ,
                                      double yaw, double yawPrev, double pitch, double pitchPrev) {

        // Calculate change in yaw (interpolate between previous yaw and target yaw to smoothen rotate)
        // Also decide whether to rotate clockwise or counter clockwise based on which way is shorter
        double dYaw = MathUtil.positiveModulo(yaw - yawPrev, 360.0);
        if (dYaw > 180.0) {
            // Rotate counter clockwise instead
            dYaw = dYaw - 360.0;
        }
        // Rebases the start angle so the lerp spans at most 180 degrees; e.g. yaw 10, yawPrev 350
        // gives dYaw 20 and yawPrev -10, not a 340-degree swing.
        yawPrev = yaw - dYaw;

        // Set yaw and pitch to interpolated angle between previous rotation and target rotation
        float iYaw = MathUtil.lerp((float) yawPrev, (float) yaw, pTicks);
        float iPitch = MathUtil.lerp((float) pitchPrev, (float) pitch, pTicks);

        // Update stand-in player entity (which is the render view) to match the current selected position and rotation of the camera
        Entity rv = mc.m_91288_();
        // Only switches the render view when the current one is absent or a different entity, so
        // repeated calls each frame keep the same camera.
        if (!(rv != null && rv.equals(renderView))) {
            // Set render view to stand-in player entity
            mc.m_91118_(renderView);
            rv = renderView;
        }
        Player render = (Player) rv;
        render.m_20343_(x, y, z);
        // Setting both old-position fields to the previous point lets rendering interpolate from
        // prev to target instead of snapping.
        render.f_19854_ = prevX;
        render.f_19855_ = prevY;
        render.f_19856_ = prevZ;
        render.f_19790_ = prevX;
        render.f_19791_ = prevY;
        render.f_19792_ = prevZ;
        // Every rotation field gets the same interpolated yaw so no part of the model or view lags
        // behind the camera.
        render.f_19857_ = iYaw;
        render.f_19859_ = iYaw;
        render.f_20885_ = iYaw;
        render.f_20886_ = iYaw;
        render.f_36100_ = iYaw;
        render.f_36099_ = iYaw;
        render.f_20883_ = iYaw;
        render.f_20884_ = iYaw;
        render.f_19858_ = iPitch;
        render.f_19860_ = iPitch;

        // Update real player entity
        render = mc.f_91074_;
        render.m_20343_(x, y, z);
        render.f_19854_ = prevX;
        render.f_19855_ = prevY;
        render.f_19856_ = prevZ;
        render.f_19790_ = prevX;
        render.f_19791_ = prevY;
        render.f_19792_ = prevZ;
        render.f_19857_ = iYaw;
        render.f_19859_ = iYaw;
        render.f_20885_ = iYaw;
        render.f_20886_ = iYaw;
        render.f_36100_ = iYaw;
        render.f_36099_ = iYaw;
        render.f_20883_ = iYaw;
        render.f_20884_ = iYaw;
        render.f_19858_ = iPitch;
        render.f_19860_ = iPitch;
    }
}
