// Stand-in for Minecraft's Registry: location -> value, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T m_263174_(Registry<V> registry, ResourceLocation location, T value) { // register
        // A repeated location silently replaces the earlier value here, whereas Minecraft's
        // registries reject duplicate keys.
        registry.entries.put(location, value);
        return value;
    }

    public T m_7745_(ResourceLocation location) { return entries.get(location); } // get
    public boolean m_7804_(ResourceLocation location) { return entries.containsKey(location); } // containsKey
    public Set<ResourceLocation> m_6566_() { return entries.keySet(); } // keySet
}
