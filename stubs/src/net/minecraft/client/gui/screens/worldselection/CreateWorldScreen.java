// Stand-in for CreateWorldScreen: creates and joins "New World", or goes back.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
	private final Screen lastScreen;

	private CreateWorldScreen(Screen lastScreen) {
		super(Component.m_237113_("Create New World"));
		this.lastScreen = lastScreen;
	}

	public static void m_232896_(Minecraft mc, Screen lastScreen) { mc.m_91152_(new CreateWorldScreen(lastScreen)); }

	/**
	 * Create joins "New World" at once, with none of Minecraft's name field or world options.
	 */
	protected void m_7856_() {
		m_142416_(Button.m_253074_(Component.m_237113_("Create New World"), b -> f_96541_.standInJoin("New World")).m_252987_(f_96543_ / 2 - 155, f_96544_ - 28, 150, 20).m_253136_());
		m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), b -> m_7379_()).m_252987_(f_96543_ / 2 + 5, f_96544_ - 28, 150, 20).m_253136_());
	}

	public void m_7379_() { f_96541_.m_91152_(lastScreen); }
}
