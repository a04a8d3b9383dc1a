// Stand-in for Minecraft's Items: the items the mod names, each with its vanilla path.
package net.minecraft.world.item;

public class Items {
    public static final Item f_41852_ = new Item("air");
    public static final Item f_42411_ = new BowItem("bow");
    public static final Item f_42412_ = new Item("arrow");
    /**
     * A plain Item here, so using it passes; Minecraft's potion starts drinking on use.
     */
    public static final Item f_42589_ = one("potion");
    public static final Item f_42425_ = one("stone_sword");
    public static final Item f_42393_ = one("netherite_sword");
    public static final Item f_42395_ = one("netherite_pickaxe");
    public static final Item f_42476_ = one("golden_helmet");
    public static final Item f_42477_ = one("golden_chestplate");
    public static final Item f_42478_ = one("golden_leggings");
    public static final Item f_42479_ = one("golden_boots");
    public static final Item f_42480_ = one("netherite_helmet");
    public static final Item f_42481_ = one("netherite_chestplate");
    public static final Item f_42482_ = one("netherite_leggings");
    public static final Item f_42483_ = one("netherite_boots");
    public static final Item f_41942_ = new Item("allium");
    public static final Item f_42209_ = new Item("peony");
    public static final Item f_41911_ = new Item("bamboo");

    private static Item one(String name) { return new Item(name, 1); }
}
