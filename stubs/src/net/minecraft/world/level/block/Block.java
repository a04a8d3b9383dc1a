// Stand-in for Minecraft's Block: a named block kind, solid or not.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    public final boolean solid;
    private final BlockState defaultState = new BlockState(this);

    public Block(String name, boolean solid) { this.name = name; this.solid = solid; }

    public BlockState m_49966_() { return defaultState; } // defaultBlockState
    public String toString() { return "Block{minecraft:" + name + "}"; }
}
