package com.cy4.inworld.client.screen.el;

import com.cy4.inworld.client.UIHelper;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

/**
 * A bar filled to the progress with a centred label. A label holding %d is formatted with the
 * percentage, so "%d%%" reads "42%".
 */
public class ProgressBar {
	private int x, y, w, h;
	private float progress;
	private String label = "";

	public void loc(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void setProgress(float progress) {
		// Clamped to 0..1, so the fill never leaves the bar.
		this.progress = Math.max(0.0F, Math.min(1.0F, progress));
	}

	public void setLabel(String label) {
		this.label = label == null ? "" : label;
	}

	public void render(PoseStack poseStack) {
		// A black border, a grey track inside it, and the green fill over the track, each inset
		// one pixel.
		UIHelper.fill(poseStack, x, y, x + w, y + h, 0xFF000000);
		UIHelper.fill(poseStack, x + 1, y + 1, x + w - 1, y + h - 1, 0xFF555555);
		// Width 102 at progress 0.5 fills 50 pixels.
		UIHelper.fill(poseStack, x + 1, y + 1, x + 1 + (w - 2) * progress, y + h - 1, 0xFF3CB043);
		// The percentage is truncated: 0.999 shows 99. In a label with %d any other % must be
		// written %%, or String.format throws; labels without %d are shown as they are.
		String text = label.contains("%d") ? String.format(label, (int) (progress * 100)) : label;
		// Centred both ways, taking text as 8 pixels high.
		Minecraft.m_91087_().f_91062_.m_92883_(poseStack, text, x + (w - UIHelper.getWidth(text)) / 2.0F, y + (h - 8) / 2.0F, 0xFFFFFF);
	}
}
