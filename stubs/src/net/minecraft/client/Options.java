// Stand-in for Options: the settings the mod reads (defaults as vanilla).
package net.minecraft.client;

public class Options {
	public boolean f_92062_, f_92063_;
	private final OptionInstance<Boolean> bobView = new OptionInstance<>(true);

	public OptionInstance<Boolean> m_231830_() { return bobView; }
}
