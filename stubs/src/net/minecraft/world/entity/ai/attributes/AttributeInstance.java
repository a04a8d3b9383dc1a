// Stand-in for Minecraft's AttributeInstance: an entity's value of one attribute (no modifiers).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double base;

    public AttributeInstance(double base) { this.base = base; }
    public void m_22100_(double v) { base = v; } // setBaseValue
    /**
     * Unclamped, unlike Minecraft's ranged value.
     */
    public double m_22135_() { return base; } // getValue
}
