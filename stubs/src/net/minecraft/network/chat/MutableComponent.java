// Stand-in for Minecraft's MutableComponent: literal text or a key translated through Language, with a style.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text, key;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    public String getString() { return text != null ? text : Language.m_128107_().m_6834_(key); }
    public MutableComponent m_130948_(Style style) { return this; } // withStyle: styles are not drawn
    public String toString() { return getString(); }
}
