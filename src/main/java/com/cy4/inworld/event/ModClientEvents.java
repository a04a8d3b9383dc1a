/*
 * Client-only mod-bus handlers that register three GUI overlays, bind renderers to the two entity
 * types from EntityInit, and run ClientTimer and CinematicHandler setup during client setup. Each
 * overlay lambda ignores the gui argument and forwards only what its renderer takes. The quest
 * overlay, for example, gets just the pose stack and partial tick.
 */
package com.cy4.inworld.event;

import com.cy4.inworld.client.ClientTimer;
import com.cy4.inworld.client.cinema.CinematicHandler;
import com.cy4.inworld.client.cinema.effect.renderer.CinematicTextureOverlay;
import com.cy4.inworld.client.cinema.effect.renderer.CinematicTitleOverlay;
import com.cy4.inworld.client.entity.AIEntityRenderer;
import com.cy4.inworld.client.entity.BossRenderer;
import com.cy4.inworld.client.overlay.QuestOverlay;
import com.cy4.inworld.init.EntityInit;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "inworldexperience", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModClientEvents {

    @SubscribeEvent
    public static void registerGuiOverlays(RegisterGuiOverlaysEvent event) {
        event.registerAbove(VanillaGuiOverlay.EXPERIENCE_BAR.id(),"quest", (gui, poseStack, partialTick, width, height) -> QuestOverlay.renderOverlay(poseStack, partialTick));
        // Both cinematic overlays go above everything else. The title overlay is registered
        // second, so it comes later in that order than the texture overlay, which receives no
        // arguments at all.
        event.registerAboveAll("cinematic_overlay", (gui, poseStack, partialTick, width, height) -> CinematicTextureOverlay.renderOverlay());
        event.registerAboveAll("cinematic_title", (gui, poseStack, partialTick, width, height) -> CinematicTitleOverlay.renderOverlay(poseStack, width, height));
    }

    @SubscribeEvent
    public static void entityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling get() on each RegistryObject needs the entity type to be registered by the time
        // this event fires.
        event.registerEntityRenderer(EntityInit.AI_ENTITY.get(), AIEntityRenderer::new);
        event.registerEntityRenderer(EntityInit.BOSS_ENTITY.get(), BossRenderer::new);
    }

    @SubscribeEvent
    public static void registerRenderers(FMLClientSetupEvent event) {
        // Runs the timer setup and then the cinematic setup, in that order, once client setup
        // fires.
        ClientTimer.setup();
        CinematicHandler.setup();
    }
}
