// Stand-in for Minecraft's Style: formatting is not drawn here, so none is kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(); // EMPTY

    public Style m_131140_(ChatFormatting f) { return this; } // applyFormat
}
