// Stand-in for Minecraft's PathNavigation: no pathfinding, so stopping does nothing.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    public void m_26573_() {} // stop
}
