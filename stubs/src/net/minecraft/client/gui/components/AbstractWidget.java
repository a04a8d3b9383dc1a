// Stand-in for AbstractWidget: position, size, message, active/visible, focus, click handling.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public abstract class AbstractWidget extends GuiComponent implements Renderable, GuiEventListener {
	protected int f_93618_, f_93619_;
	private int x, y;
	private Component message;
	private boolean focused;
	public boolean f_93623_ = true, f_93624_ = true;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x; this.y = y; f_93618_ = width; f_93619_ = height; this.message = message;
	}

	public int m_252754_() { return x; }
	public int m_252907_() { return y; }
	public void m_253211_(int y) { this.y = y; }
	public int m_5711_() { return f_93618_; }
	public int m_93694_() { return f_93619_; }
	public Component m_6035_() { return message; }
	public Component getMessage() { return message; }
	public boolean m_93696_() { return focused; }
	public void m_93692_(boolean focused) { this.focused = focused; }

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		if (f_93624_) m_87963_(poseStack, mouseX, mouseY, partialTick);
	}

	/** renderWidget: vanilla widgets draw their message centred. */
	public void m_87963_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		// Only the message is drawn; vanilla buttons also draw their background texture and update
		// their hover state and tooltip.
		m_93215_(poseStack, Minecraft.m_91087_().f_91062_, message, x + f_93618_ / 2, y + (f_93619_ - 8) / 2, f_93623_ ? 0xFFFFFF : 0xA0A0A0);
	}

	public boolean m_5953_(double mx, double my) {
		return f_93623_ && f_93624_ && mx >= x && my >= y && mx < x + f_93618_ && my < y + f_93619_;
	}

	public boolean m_6375_(double mx, double my, int button) {
		if (button != 0 || !m_5953_(mx, my)) return false;
		Minecraft.m_91087_().m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
		m_5716_(mx, my);
		return true;
	}

	public void m_5716_(double mx, double my) {}
}
