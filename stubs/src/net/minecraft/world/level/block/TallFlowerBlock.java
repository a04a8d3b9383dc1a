// Stand-in for Minecraft's TallFlowerBlock: a two-block flower with its HALF property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

public class TallFlowerBlock extends Block {
    public static final Property<DoubleBlockHalf> f_52858_ = new Property<>(); // HALF

    public TallFlowerBlock(String name) { super(name, false); }
}
