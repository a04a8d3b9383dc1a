// Stand-in for GameRenderer: shader suppliers the mod names (no shaders exist).
package net.minecraft.client.renderer;

public class GameRenderer {
	/**
	 * Both suppliers give null here; vanilla gives the loaded shader.
	 */
	public static ShaderInstance m_172811_() { return null; }
	public static ShaderInstance m_172817_() { return null; }
}
