/*
 * Draws a one-line banner at the top left of the HUD that shows the static text between two small
 * texture markers, with a blinking icon at its left edge. renderOverlay returns early when the
 * text is empty, when either of the two option flags is set, or while CinematicHandler reports an
 * active cinematic.
 */
package com.cy4.inworld.client.overlay;

import com.cy4.inworld.client.UIHelper;
import com.cy4.inworld.client.cinema.CinematicHandler;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class QuestOverlay {
	private static final Minecraft mc = Minecraft.m_91087_();

	private static final ResourceLocation EL = new ResourceLocation("inworldexperience", "textures/gui/chat.png");
	private static final ResourceLocation EXTRA = new ResourceLocation("forge", "textures/gui/version_check_icons.png");

	/**
	 * Starts empty, so nothing is drawn until it is given a non-empty value.
	 */
	public static Component text = Component.m_237119_(); // Text on UI

	public static void renderOverlay(PoseStack stack, float pt) {
		if (mc.f_91066_.f_92062_ || mc.f_91066_.f_92063_ || text.getString().length() == 0) {
			return;
		}
		if (CinematicHandler.INSTANCE.isActive()) {
			return;
		}

		int width = UIHelper.getWidth(text);

		// The text width is rounded up to a multiple of 3, plus 20 pixels of padding: a width of
		// 50 gives ceil(16.67) = 17, 17 * 3 = 51, and 51 + 20 = 71, so cx = 71 / 2 - 1 = 34.
		int maxwidth = (int) Math.ceil(width / 3.0) * 3 + 20;
		int cx = (maxwidth / 2) - 1;

		// Background
		Gui.m_93172_(stack, 0, 6, maxwidth, 25, 0x99000000);
		// Border lines
		Gui.m_93172_(stack, 0, 6, cx - 1, 7, 0xFF555555);
		// Each border line leaves a gap from cx - 1 to cx + 4, where the 3-pixel-wide marker
		// blitted at cx sits.
		Gui.m_93172_(stack, cx + 4, 6, maxwidth, 7, 0xFF555555);
		Gui.m_93172_(stack, 0, 24, cx - 1, 25, 0xFF555555);
		Gui.m_93172_(stack, cx + 4, 24, maxwidth, 25, 0xFF555555);
		// Top
		UIHelper.bind(EL);
		UIHelper.blit(stack, cx, 4, 4, 36, 3, 5);
		// Bottom
		UIHelper.blit(stack, cx, 22, 4, 36, 3, 5);
		// text
		UIHelper.drawStringWithBorder(stack, text, 14.0F, 12.0F, 0xFFFFFFFF, 0xFF000000);

		// Blinking icon, switches frame every 800 ms
		UIHelper.bind(EXTRA);
		// The millisecond clock divided by 800 counts periods, and its lowest bit switches the
		// source offset between 0 and 8 in the 64x16 texture.
		UIHelper.betterBlit(stack, 2.0f, 12.0f, 24.0f, (System.currentTimeMillis() / 800 & 1) == 1 ? 8.0f : 0.0f, 8.0f, 8.0f, 64.0f, 16.0f);

	}
}
