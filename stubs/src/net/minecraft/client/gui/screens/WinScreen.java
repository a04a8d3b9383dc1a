// Stand-in for WinScreen: the credits; closing runs the finish action.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class WinScreen extends Screen {
	private final Runnable onFinished;

	public WinScreen(boolean poem, Runnable onFinished) {
		super(Component.m_237113_("Credits"));
		this.onFinished = onFinished;
	}

	public void m_7379_() {
		onFinished.run();
		f_96541_.m_91152_(null);
	}
}
