// Stand-in for Minecraft's Blocks: the block constants the code names (identity and a name).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air", false);
    public static final Block f_50069_ = new Block("stone", true);
    public static final Block f_50114_ = new Block("allium", false);
    public static final Block f_50358_ = new TallFlowerBlock("peony");
    public static final Block f_50571_ = new Block("flower_column", false);
    public static final Block f_50599_ = new Block("flower_soil", true);
    public static final Block f_50546_ = new Block("dirt_border", true);
}
