// Stand-in for Window: a fixed scaled size of 427 x 240.
package com.mojang.blaze3d.platform;

public class Window {
	/**
	 * A fixed 427 x 240, unlike Minecraft, where the scaled size follows the window and the GUI
	 * scale.
	 */
	public int m_85445_() { return 427; }
	public int m_85446_() { return 240; }
}
