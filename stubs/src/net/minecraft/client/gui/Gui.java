// Stand-in for Gui: the HUD; Forge's ForgeGui extends it.
package net.minecraft.client.gui;

public class Gui extends GuiComponent {
	public Gui() {}
}
