// Stand-in for Forge's ForgeGui: the HUD passed to overlays.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {}
