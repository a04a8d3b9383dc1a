// Stand-in for Minecraft's FormattedCharSequence: a line of text ready to draw; standInText() gives its characters.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSequence {
    String standInText();

    static FormattedCharSequence m_13714_(String text, Style style) { return () -> text; } // forward
}
