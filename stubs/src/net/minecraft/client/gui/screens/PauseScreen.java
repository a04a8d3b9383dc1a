// Stand-in for PauseScreen: Back to Game, and Save and Quit to Title.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
	/**
	 * showMenu is ignored; Minecraft adds no buttons when it is false.
	 */
	public PauseScreen(boolean showMenu) { super(Component.m_237113_("Game Menu")); }

	protected void m_7856_() {
		int y = f_96544_ / 4 + 8, x = f_96543_ / 2 - 102;
		m_142416_(Button.m_253074_(Component.m_237113_("Back to Game"), b -> m_7379_()).m_252987_(x, y + 24 - 16, 204, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Save and Quit to Title"), b -> {
			f_96541_.standInLeave();
			f_96541_.m_91152_(new TitleScreen());
		}).m_252987_(x, y + 120 - 16, 204, 20).m_253136_());
	}
}
