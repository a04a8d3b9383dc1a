// Stand-in for Font: 6 pixels a character, 9 high; every string drawn is recorded in Font.drawn (outline copies once).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	/** Strings drawn since the frame began (cleared by Minecraft.standInFrame). */
	public static final List<String> drawn = new ArrayList<>();
	public final int f_92714_ = 9;

	private static String text(FormattedCharSequence seq) { return seq.standInText(); }

	/**
	 * Counts § formatting codes as characters; Minecraft gives them no width.
	 */
	public int m_92895_(String s) { return 6 * s.codePointCount(0, s.length()); }
	public int m_92852_(FormattedText t) { return m_92895_(t.getString()); }
	public int m_92724_(FormattedCharSequence t) { return m_92895_(text(t)); }

	private float lastX, lastY;

	/** A copy drawn within 2 pixels of the same text just recorded (an outline) is not recorded again. */
	private int draw(String s, float x, float y) {
		if (drawn.isEmpty() || !drawn.get(drawn.size() - 1).equals(s) || Math.abs(x - lastX) > 2 || Math.abs(y - lastY) > 2) {
			drawn.add(s);
			lastX = x;
			lastY = y;
		}
		return (int) (x + m_92895_(s));
	}

	public int m_92883_(PoseStack ps, String s, float x, float y, int color) { return draw(s, x, y); }
	public int m_92889_(PoseStack ps, Component c, float x, float y, int color) { return draw(c.getString(), x, y); }
	public int m_92763_(PoseStack ps, Component c, float x, float y, int color) { return draw(c.getString(), x, y) + 1; }
	public int m_92877_(PoseStack ps, FormattedCharSequence t, float x, float y, int color) { return draw(text(t), x, y); }
	public int m_92744_(PoseStack ps, FormattedCharSequence t, float x, float y, int color) { return draw(text(t), x, y) + 1; }
}
