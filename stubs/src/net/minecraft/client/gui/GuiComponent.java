// Stand-in for GuiComponent: fills draw nothing; string helpers draw through the Font.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiComponent {
	public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {}
	public static void m_274388_(PoseStack poseStack, int x, int y, int w, int h, int color) {}

	public static void m_93215_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
		font.m_92763_(poseStack, text, x - font.m_92852_(text) / 2f, y, color);
	}
}
