// Stand-in for Forge's RegisterGuiOverlaysEvent: the mod places its HUD overlays among the vanilla ones.
package net.minecraftforge.client.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.GuiOverlayManager;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoadingContext;

public class RegisterGuiOverlaysEvent extends Event {
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        GuiOverlayManager.insertAfter(other, id(id), overlay);
    }

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        GuiOverlayManager.insertAfter(null, id(id), overlay);
    }

    private static ResourceLocation id(String id) { return new ResourceLocation(ModLoadingContext.get().modId, id); }
}
