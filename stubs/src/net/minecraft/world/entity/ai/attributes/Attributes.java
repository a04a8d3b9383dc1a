// Stand-in for Minecraft's Attributes: the attribute constants the mod names.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = a("max_health", 20); // MAX_HEALTH
    public static final Attribute f_22277_ = a("follow_range", 32); // FOLLOW_RANGE
    public static final Attribute f_22278_ = a("knockback_resistance", 0); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = a("movement_speed", 0.7); // MOVEMENT_SPEED
    public static final Attribute f_22281_ = a("attack_damage", 2); // ATTACK_DAMAGE
    public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7); // JUMP_STRENGTH

    private static Attribute a(String name, double def) { return new Attribute("attribute.name.generic." + name, def); }
}
