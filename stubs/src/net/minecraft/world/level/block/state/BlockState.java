// Stand-in for Minecraft's BlockState: a block with property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values = new HashMap<>();

    public BlockState(Block block) { this.block = block; }

    /**
     * Accepts any property and returns a new state that is equal by value; Minecraft's throws for
     * a property the block lacks and returns a cached shared state.
     */
    public <T, V extends T> BlockState m_61124_(Property<T> property, V value) { // setValue
        BlockState s = new BlockState(block);
        s.values.putAll(values);
        s.values.put(property, value);
        return s;
    }

    public boolean m_60795_() { return block == Blocks.f_50016_; } // isAir
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) { return block.solid; } // isFaceSturdy
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return block.solid ? VoxelShape.BLOCK : VoxelShape.EMPTY; } // getCollisionShape

    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
