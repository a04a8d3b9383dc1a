// Stand-in for Forge's VanillaGuiOverlay: the vanilla HUD layers' ids, in drawing order.
package net.minecraftforge.client.gui.overlay;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    HOTBAR, PLAYER_HEALTH, FOOD_LEVEL, EXPERIENCE_BAR, ITEM_NAME, BOSS_EVENT_PROGRESS, CHAT_PANEL;

    private final ResourceLocation id = new ResourceLocation("minecraft", name().toLowerCase(Locale.ROOT));

    public ResourceLocation id() { return id; }
}
