// Stand-in for Screen: widgets, focus, input routing as vanilla, init posting ScreenEvent.Init.Post.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends GuiComponent implements Renderable, GuiEventListener {
	protected final Component f_96539_;
	private final List<GuiEventListener> children = new ArrayList<>();
	protected final List<Renderable> f_169369_ = new ArrayList<>();
	private GuiEventListener focused;
	public int f_96543_, f_96544_;
	protected Minecraft f_96541_;
	protected Font f_96547_;

	protected Screen(Component title) { f_96539_ = title; }

	public List<? extends GuiEventListener> m_6702_() { return children; }

	public final void m_6575_(Minecraft mc, int width, int height) {
		f_96541_ = mc;
		f_96547_ = mc.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		children.clear();
		f_169369_.clear();
		m_7522_(null);
		m_7856_();
		// Only Init.Post is posted, unlike Forge, which first posts a cancellable Init.Pre and
		// skips m_7856_ when it is cancelled.
		MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, children, this::addEventWidget));
	}

	private void addEventWidget(GuiEventListener l) {
		if (l instanceof Renderable r) f_169369_.add(r);
		children.add(l);
	}

	protected void m_7856_() {}
	public void m_86600_() {}
	public boolean m_6913_() { return true; }
	public boolean m_7043_() { return true; }
	public void m_7333_(PoseStack poseStack) {}

	public void m_7379_() { f_96541_.m_91152_(null); }

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		for (Renderable r : List.copyOf(f_169369_)) r.m_86412_(poseStack, mouseX, mouseY, partialTick);
	}

	protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
		f_169369_.add(widget);
		return m_7787_(widget);
	}

	protected <T extends GuiEventListener> T m_7787_(T widget) {
		children.add(widget);
		return widget;
	}

	public void m_7522_(GuiEventListener l) {
		if (focused != null) focused.m_93692_(false);
		if (l != null) l.m_93692_(true);
		focused = l;
	}

	protected void m_264313_(GuiEventListener l) { m_7522_(l); }

	public boolean m_6375_(double x, double y, int button) {
		for (GuiEventListener l : List.copyOf(children))
			if (l.m_6375_(x, y, button)) {
				m_7522_(l);
				return true;
			}
		return false;
	}

	public boolean m_6348_(double x, double y, int button) {
		for (GuiEventListener l : List.copyOf(children))
			if (l.m_5953_(x, y)) return l.m_6348_(x, y, button);
		return false;
	}

	public boolean m_7933_(int key, int scan, int mods) {
		// Only Escape is handled here, unlike Minecraft, whose screens also move focus with Tab
		// and the arrow keys.
		if (key == 256 && m_6913_()) {
			m_7379_();
			return true;
		}
		return focused != null && focused.m_7933_(key, scan, mods);
	}

	public boolean m_5534_(char c, int mods) { return focused != null && focused.m_5534_(c, mods); }
}
