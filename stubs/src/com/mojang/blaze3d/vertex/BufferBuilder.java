// Stand-in for BufferBuilder: vertex calls are accepted and dropped.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class BufferBuilder {
	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {}
	/**
	 * Vertices are discarded, unlike Minecraft, which stores them.
	 */
	public BufferBuilder m_252986_(Matrix4f m, float x, float y, float z) { return this; }
	public BufferBuilder m_7421_(float u, float v) { return this; }
	public BufferBuilder m_85950_(float r, float g, float b, float a) { return this; }
	public void m_5752_() {}
	public BufferBuilder m_231175_() { return this; }
}
