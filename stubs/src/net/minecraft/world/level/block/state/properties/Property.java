// Stand-in for Minecraft's block state Property: a key of a block state (identity only).
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
}
