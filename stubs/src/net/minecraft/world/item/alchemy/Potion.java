// Stand-in for Minecraft's Potion: a named potion type.
package net.minecraft.world.item.alchemy;

public class Potion {
    private final String name;

    public Potion(String name) { this.name = name; }
    public String toString() { return name; }
}
