// Stand-in for ComponentRenderUtils: greedy word wrap by the Font's widths (styles are dropped).
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class ComponentRenderUtils {
	/**
	 * Every line gets the empty style, so colours and formatting are lost, unlike Minecraft, which
	 * keeps each span's style when wrapping.
	 */
	public static List<FormattedCharSequence> m_94005_(FormattedText text, int maxWidth, Font font) {
		List<FormattedCharSequence> out = new ArrayList<>();
		for (String para : text.getString().split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ", -1)) {
				String next = line.isEmpty() ? word : line + " " + word;
				if (font.m_92895_(next) <= maxWidth) { line = next; continue; }
				if (!line.isEmpty()) out.add(seq(line));
				line = word;
				while (line.length() > 1 && font.m_92895_(line) > maxWidth) {
					int n = Math.max(1, maxWidth / font.m_92895_("a"));
					out.add(seq(line.substring(0, n)));
					line = line.substring(n);
				}
			}
			out.add(seq(line));
		}
		return out;
	}

	private static FormattedCharSequence seq(String s) { return FormattedCharSequence.m_13714_(s, Style.f_131099_); }
}
