// Stand-in for TitleScreen: the vanilla (Forge) main menu buttons at their vanilla positions.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
	public TitleScreen() { super(Component.m_237113_("Title")); }

	/**
	 * Each button's action is empty, unlike Minecraft, where each opens its screen or quits.
	 */
	protected void m_7856_() {
		int l = f_96544_ / 4 + 48, x = f_96543_ / 2;
		m_142416_(Button.m_253074_(Component.m_237113_("Singleplayer"), b -> {}).m_252987_(x - 100, l, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Multiplayer"), b -> {}).m_252987_(x - 100, l + 24, 200, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Mods"), b -> {}).m_252987_(x - 100, l + 48, 98, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Options..."), b -> {}).m_252987_(x - 100, l + 84, 98, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Quit Game"), b -> {}).m_252987_(x + 2, l + 84, 98, 20).m_253136_());
	}

	public boolean m_6913_() { return false; }
}
