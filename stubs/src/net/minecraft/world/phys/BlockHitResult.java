// Stand-in for Minecraft's BlockHitResult: the block a ray hit, or the block at the ray's end on a miss.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;

    public BlockHitResult(Vec3 location, BlockPos blockPos) {
        super(location);
        this.blockPos = blockPos;
    }

    public BlockPos m_82425_() { return blockPos; } // getBlockPos
}
