// Stand-in for Minecraft's VoxelShape: empty or a full block.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(0), BLOCK = new VoxelShape(1);
    private final double max;

    private VoxelShape(double max) { this.max = max; }

    public boolean m_83281_() { return max <= 0; } // isEmpty
    public double m_83297_(Direction.Axis axis) { return max; } // max
}
