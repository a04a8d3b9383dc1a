// Stand-in for GuiEventListener: input callbacks and focus, all defaulting to "not handled".
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
	default boolean m_6375_(double x, double y, int button) { return false; }
	default boolean m_6348_(double x, double y, int button) { return false; }
	default boolean m_7933_(int key, int scan, int mods) { return false; }
	default boolean m_5534_(char c, int mods) { return false; }
	default boolean m_5953_(double x, double y) { return false; }
	default void m_93692_(boolean focused) {}
	default boolean m_93696_() { return false; }
}
