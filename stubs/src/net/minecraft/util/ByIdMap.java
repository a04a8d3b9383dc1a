// Stand-in for Minecraft's ByIdMap: id -> value lookups; an id out of range gives the value of id 0.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
    public enum OutOfBoundsStrategy { ZERO }

    /**
     * Gaps in the ids are not rejected, unlike Minecraft.
     */
    public static <T> IntFunction<T> m_262839_(ToIntFunction<T> idOf, T[] values, OutOfBoundsStrategy strategy) { // continuous
        Map<Integer, T> byId = new HashMap<>();
        for (T v : values) byId.put(idOf.applyAsInt(v), v);
        return id -> byId.getOrDefault(id, byId.get(0));
    }
}
