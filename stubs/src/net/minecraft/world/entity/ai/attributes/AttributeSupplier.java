// Stand-in for Minecraft's AttributeSupplier: base values per attribute, and its builder.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }
    public static Builder m_22244_() { return new Builder(); } // builder
    /**
     * Minecraft throws for an absent attribute instead.
     */
    public double m_22251_(Attribute a) { return values.getOrDefault(a, a.m_22082_()); } // getBaseValue (default when absent)

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22266_(Attribute a) { values.put(a, a.m_22082_()); return this; } // add
        public Builder m_22268_(Attribute a, double v) { values.put(a, v); return this; } // add
        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); } // build
    }
}
