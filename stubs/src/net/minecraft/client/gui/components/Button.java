// Stand-in for Button: builder, press action, Enter/Space presses when focused.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	public interface OnPress { void m_93750_(Button button); }

	protected final OnPress f_93717_;

	protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
		super(x, y, w, h, message);
		f_93717_ = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(message, onPress); }

	public void m_5691_() { f_93717_.m_93750_(this); }
	public void onPress() { m_5691_(); }
	public void m_5716_(double mx, double my) { m_5691_(); }

	public boolean m_7933_(int key, int scan, int mods) {
		if (!f_93623_ || !f_93624_ || (key != 257 && key != 32 && key != 335)) return false;
		// No click sound is played, unlike vanilla's key press, which plays it before onPress.
		m_5691_();
		return true;
	}

	public static class Builder {
		private final Component message;
		private final OnPress onPress;
		private int x, y, w = 150, h = 20;

		Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

		public Builder m_252987_(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
		public Button m_253136_() { return new Button(x, y, w, h, message, onPress); }
	}
}
