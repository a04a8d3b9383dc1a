// Stand-in for Forge's GuiOverlayManager: the HUD layers in drawing order (vanilla ones draw nothing here).
package net.minecraftforge.client.gui.overlay;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.ResourceLocation;

public class GuiOverlayManager {
    private record Named(ResourceLocation id, IGuiOverlay overlay) {}
    private static final List<Named> ORDER = new ArrayList<>();
    /** Stand-in: the text the overlays drew (through Font) since `look` last cleared it. */
    public static final List<String> hudText = new ArrayList<>();

    static {
        for (VanillaGuiOverlay v : VanillaGuiOverlay.values()) ORDER.add(new Named(v.id(), null));
    }

    /** Inserted right after `after`, or last when `after` is null. */
    public static void insertAfter(ResourceLocation after, ResourceLocation id, IGuiOverlay overlay) {
        int i = ORDER.size();
        for (int j = 0; after != null && j < ORDER.size(); j++) if (ORDER.get(j).id.equals(after)) i = j + 1;
        ORDER.add(i, new Named(id, overlay));
    }

    /** The mod's overlays in order, each noting the text it draws. */
    public static List<IGuiOverlay> getOverlays() {
        return ORDER.stream().filter(n -> n.overlay != null).<IGuiOverlay>map(n -> (gui, ps, pt, w, h) -> {
            int from = Font.drawn.size();
            n.overlay.render(gui, ps, pt, w, h);
            hudText.addAll(Font.drawn.subList(from, Font.drawn.size()));
        }).toList();
    }
}
