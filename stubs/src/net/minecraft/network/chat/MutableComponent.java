// Stand-in for Minecraft's MutableComponent: literal text or a key translated through Language, with a style.
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text, key;
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    public String getString() { return text != null ? text : Language.m_128107_().m_6834_(key); }
    public MutableComponent m_130948_(Style style) { this.style = style; return this; } // withStyle

    public boolean equals(Object o) { return o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key) && style.equals(c.style); }
    public int hashCode() { return Objects.hash(text, key); }
    public String toString() { return getString(); }
}
