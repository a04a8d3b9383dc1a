// Stand-in for Minecraft's ServerLevelAccessor: a server-side level (spawn finalisation takes one).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends BlockGetter {
}
