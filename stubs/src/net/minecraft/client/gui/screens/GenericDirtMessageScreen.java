// Stand-in for GenericDirtMessageScreen: shows its title as a message.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GenericDirtMessageScreen extends Screen {
	public GenericDirtMessageScreen(Component message) { super(message); }

	public boolean m_6913_() { return false; }

	public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
		// Draws no dirt background, unlike Minecraft.
		m_93215_(poseStack, f_96547_, f_96539_, f_96543_ / 2, 70, 0xFFFFFF);
		super.m_86412_(poseStack, mouseX, mouseY, partialTick);
	}
}
