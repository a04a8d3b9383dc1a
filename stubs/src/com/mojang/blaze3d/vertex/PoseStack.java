// Stand-in for PoseStack: a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	/**
	 * This Pose holds only the position matrix, unlike the library's Pose, which also keeps a
	 * normal matrix that rotation and scale update.
	 */
	public static class Pose {
		final Matrix4f pose;
		Pose(Matrix4f m) { pose = m; }
		public Matrix4f m_252922_() { return pose; }
	}

	private final ArrayDeque<Pose> stack = new ArrayDeque<>();

	public PoseStack() { stack.push(new Pose(new Matrix4f())); }
	public Pose m_85850_() { return stack.peek(); }
	public void m_85836_() { stack.push(new Pose(new Matrix4f(stack.peek().pose))); }
	public void m_85849_() { stack.pop(); }
	public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }
	public void m_252880_(float x, float y, float z) { stack.peek().pose.translate(x, y, z); }
	public void m_85841_(float x, float y, float z) { stack.peek().pose.scale(x, y, z); }
	public void m_252781_(Quaternionf q) { stack.peek().pose.rotate(q); }
}
