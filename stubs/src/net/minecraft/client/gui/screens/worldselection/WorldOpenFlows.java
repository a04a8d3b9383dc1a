// Stand-in for WorldOpenFlows: loading a world joins it through Minecraft.standInJoin.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class WorldOpenFlows {
	private final Minecraft minecraft;

	public WorldOpenFlows(Minecraft mc) { minecraft = mc; }

	public void m_233133_(Screen lastScreen, String levelId) { minecraft.standInJoin(levelId); }
}
