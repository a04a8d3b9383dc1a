/*
 * Text is kept in value and capped at maxLength by every setter and by typing. Typed characters
 * append, Enter and Backspace are handled as keys, and rendering draws either the grey hint for an
 * empty field or the text's tail with a blinking underscore. The owning screen must call tick for
 * the cursor to blink.
 */
package com.cy4.inworld.client.screen.el;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

/**
 * One-line text field: typing appends, Backspace deletes the last character, Enter hands the text
 * to the completion. It takes keys only while visible and focused.
 */
public class CustomTextField extends AbstractWidget {
	private final Font font;
	private String value = "";
	private int maxLength = 32;
	private boolean bordered = true;
	private Component hint;
	private Consumer<String> completion;
	private int frame;

	public CustomTextField(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
		this.font = font;
	}

	public void setBordered(boolean bordered) {
		this.bordered = bordered;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
		// Lowering the cap below the current text trims its end.
		if (value.length() > maxLength)
			value = value.substring(0, maxLength);
	}

	public void setCompletion(Consumer<String> completion) {
		this.completion = completion;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setValue(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
	}

	public void tick() {
		frame++; // cursor blink
	}

	public boolean isVisible() {
		return f_93624_;
	}

	private boolean canConsumeInput() {
		return isVisible() && m_93696_();
	}

	@Override
	public boolean m_5534_(char c, int modifiers) {
		// Control characters, DEL and the section sign used for formatting codes are refused and
		// left to other handlers.
		if (!canConsumeInput() || c < ' ' || c == 127 || c == '\u00a7')
			return false;
		// A character typed at the cap is still reported as handled, so it is swallowed.
		if (value.length() < maxLength)
			value += c;
		return true;
	}

	@Override
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		if (!canConsumeInput())
			return false;
		if (keyCode == 257 || keyCode == 335) { // enter, keypad enter
			if (completion != null)
				completion.accept(value);
			return true;
		}
		if (keyCode == 259) { // backspace
			if (!value.isEmpty())
				value = value.substring(0, value.length() - 1);
			return true;
		}
		// Every other key returns false so the screen can act on it.
		return false;
	}

	@Override
	public void m_87963_(PoseStack stack, int mouseX, int mouseY, float partialTicks) { // renderWidget, called by render while visible
		int x = m_252754_() + (bordered ? 4 : 0);
		// Subtracting 8 centres the 8-pixel font line; a 20-high field puts text 6 pixels down.
		int y = m_252907_() + (f_93619_ - 8) / 2;
		if (value.isEmpty() && hint != null) {
			font.m_92889_(stack, hint, x, y, 0xFF808080);
			return;
		}
		// Shows the end of a text wider than the field.
		String shown = value;
		// Leading characters are dropped one by one until the rest fits the width less the 8-pixel
		// border padding.
		while (shown.length() > 0 && font.m_92895_(shown) > f_93618_ - (bordered ? 8 : 0))
			shown = shown.substring(1);
		// The cursor shows for 6 ticks and hides for 6; at frame 14, 14 / 6 = 2, even, so it
		// shows.
		boolean cursor = m_93696_() && frame / 6 % 2 == 0;
		font.m_92883_(stack, shown + (cursor ? "_" : ""), x, y, 0xFFE0E0E0);
	}
}
