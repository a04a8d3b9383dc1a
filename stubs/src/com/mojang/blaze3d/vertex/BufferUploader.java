// Stand-in for BufferUploader: drawing is a no-op.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
	/**
	 * Draws nothing, unlike Minecraft, which uploads and draws the buffer.
	 */
	public static void m_231202_(BufferBuilder buffer) {}
}
