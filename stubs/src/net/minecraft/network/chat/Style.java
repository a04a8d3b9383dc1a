// Stand-in for Minecraft's Style: the formats applied (kept, not drawn).
package net.minecraft.network.chat;

import java.util.EnumSet;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style f_131099_ = new Style(EnumSet.noneOf(ChatFormatting.class)); // EMPTY
    private final EnumSet<ChatFormatting> formats;

    private Style(EnumSet<ChatFormatting> formats) { this.formats = formats; }

    public Style m_131140_(ChatFormatting f) { // applyFormat
        EnumSet<ChatFormatting> s = formats.clone();
        s.add(f);
        return new Style(s);
    }

    public boolean equals(Object o) { return o instanceof Style s && formats.equals(s.formats); }
    public int hashCode() { return formats.hashCode(); }
}
