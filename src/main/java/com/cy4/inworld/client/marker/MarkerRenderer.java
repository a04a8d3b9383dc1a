/*
 * Draws every marker from MarkerManager as a small textured icon placed a short fixed distance
 * from the camera in the marker's direction, with a label giving its distance. Per marker,
 * renderInWorld builds a pose, derives an alpha from the camera distance, sets render state, emits
 * one quad through the tesselator, draws the label and then restores state so the next marker
 * starts clean. bobView optionally adds the player's walk sway so icons move with the view.
 */
package com.cy4.inworld.client.marker;

import com.cy4.inworld.client.UIHelper;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Handles the rendering of markers in the world.
 */
@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class MarkerRenderer {

    /**
     * Renders markers in the world at their stored positions.
     */
    @SubscribeEvent
    public static void renderInWorld(RenderLevelStageEvent event) {
        // The event fires for several stages each frame, so without this check each marker would
        // be drawn more than once.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRIPWIRE_BLOCKS)
            return;

        // The quad's corners run from -1 to 1, so this scale makes the icon 0.04 units wide.
        float newFovFactor = 0.02f;
        // These two distances bound the transparency ramp below; only the 1-block band between
        // them gives a fractional percent.
        float smallestViewDistance = 6.0f;
        float greatestViewDistance = 7.0f;

        Camera camera = event.getCamera();
        Vec3 cameraPos = camera.m_90583_();
        PoseStack poseStack = event.getPoseStack();

        // Markers are drawn in the order they were added to MarkerManager.
        MarkerManager.getMarkersUnmodifiable().forEach(marker -> {
            Vec3 pos = marker.pos();
            poseStack.m_85836_();

            // Place the icon a short distance from the camera towards the marker and turn it to face the camera.
            Vec3 direction = pos.m_82546_(cameraPos);
            direction = direction.m_82541_().m_82490_(0.3); //Adjust distance from camera
            poseStack.m_85837_(direction.m_7096_(), direction.m_7098_(), direction.m_7094_());

            Quaternionf rotation = new Quaternionf();
            rotation.mul(camera.m_253121_().mul(Axis.f_252436_.m_252977_(180.0f))); //Rotates 180 degrees around the y-axis
            poseStack.m_252781_(rotation);

            // bobView's walk offset is added only when this client option returns true, using the
            // frame's partial tick.
            if (Minecraft.m_91087_().f_91066_.m_231830_().m_231551_())
                bobView(poseStack, event.getPartialTick());

            poseStack.m_85841_(newFovFactor, newFovFactor, newFovFactor);
            // Read after translation, rotation, optional bobbing and scaling, so the vertices
            // below are placed in this marker's local frame.
            Matrix4f model = poseStack.m_85850_().m_252922_();

            //Calculate view distance based transparency
            float dist = (float) cameraPos.m_82554_(pos);
            float alphaNear = 0.0f;
            float alphaFar = 1.0f;

            // With the 6 and 7 bounds, percent is dist - 6: a marker 6.5 blocks away gives 0.5,
            // one at 6 gives 0 and one at 7 gives 1, before m_144920_ combines it with alphaNear
            // and alphaFar.
            float percent = (dist - smallestViewDistance) / (greatestViewDistance - smallestViewDistance);
            float newAlpha = Mth.m_144920_(alphaNear, alphaFar, percent);

            //Set render state
            RenderSystem.m_69465_();
            RenderSystem.m_69458_(false);
            RenderSystem.m_69478_();
            RenderSystem.m_69453_();

            //Set shaders
            RenderSystem.m_157427_(GameRenderer::m_172817_);
            // Only the alpha varies per marker; the colour is reset to opaque white in the restore
            // step at the end.
            RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, newAlpha);
            // The texture comes from the marker's MarkerIcon, so every marker with the same icon
            // shares one texture.
            RenderSystem.m_157456_(0, marker.icon().getTexturePath());

            //NOTE: We need to use the builder to be able to set the model matrix before drawing.
            Tesselator tesselator = Tesselator.m_85913_();
            BufferBuilder buffer = tesselator.m_85915_();
            // Four vertices form one quad spanning -1 to 1 on both axes at z 0, centred on the
            // translated point.
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
            buffer
                    .m_252986_(model, -1, -1, 0.0f)
                    .m_7421_(1.0f, 1.0f)
                    .m_5752_();
            buffer
                    .m_252986_(model, 1, -1, 0.0f)
                    .m_7421_(0.0f, 1.0f)
                    .m_5752_();
            buffer
                    .m_252986_(model, 1, 1, 0.0f)
                    .m_7421_(0.0f, 0.0f)
                    .m_5752_();
            buffer
                    .m_252986_(model, -1, 1, 0.0f)
                    .m_7421_(1.0f,0.0f)
                    .m_5752_();
            tesselator.m_85914_();

            float fontScale = 0.04f;

            //Render distance text
            poseStack.m_85841_(fontScale, -fontScale, fontScale);

            NumberFormat f = new DecimalFormat("#0.0");
            // The same dist feeds both alpha and label; DecimalFormat "#0.0" keeps one decimal,
            // e.g. 12.34 prints as (12.3m).
            String s = "(" + f.format(dist) + "m)";

            // White text with a black border, both fully opaque, with y offset from the icon's -1
            // edge by the font's f_92714_ value.
            UIHelper.drawCenteredStringWithBorder(
                    poseStack,
                    s,
                    0,
                    -1 - Minecraft.m_91087_().f_91062_.f_92714_,
                    0xFFFFFFFF,
                    0xFF000000);

            //Restore default render state
            RenderSystem.m_69458_(true);
            // These calls undo the setup above inside the lambda, so later markers and other
            // rendering do not inherit the marker's colour or state.
            RenderSystem.m_69482_();
            RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.m_69461_();

            poseStack.m_85849_();
        });
    }

    /**
     * Simulate player walk animation.
     */
    private static void bobView(PoseStack stack, float partial) {
        // Does nothing when m_91288_ returns anything other than a Player, including null.
        if (Minecraft.m_91087_().m_91288_() instanceof Player) {
            Player player = (Player) Minecraft.m_91087_().m_91288_();
            float walkDelta = player.f_19787_ - player.f_19867_;
            // Example: f_19787_ 2.0, f_19867_ 1.8 and partial 0.5 give walkDelta 0.2 and walkPos
            // -(2.0 + 0.1) = -2.1.
            float walkPos = -(player.f_19787_ + walkDelta * partial);
            float bob = Mth.m_14179_(partial, player.f_36099_, player.f_36100_);
            // The vertical offset is never positive because of -Math.abs, while the sideways
            // offset uses half the bob amplitude.
            stack.m_252880_(Mth.m_14031_(walkPos * 3.1415927F) * bob * 0.5F, -Math.abs(Mth.m_14089_(walkPos * 3.1415927F) * bob), 0.0F);
            stack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(walkPos * 3.1415927F) * bob * 3.0F));
            stack.m_252781_(Axis.f_252529_.m_252977_(Math.abs(Mth.m_14089_(walkPos * 3.1415927F - 0.2F) * bob) * 5.0F));
        }
    }
}
