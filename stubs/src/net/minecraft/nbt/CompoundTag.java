// Stand-in for Minecraft's CompoundTag: named values, saved as JSON by the stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number num(String k) { Object v = values.get(k); return v instanceof Number n ? n : v instanceof Boolean b && b ? 1 : 0; }

    public Tag m_128365_(String k, Tag t) { values.put(k, t); return t; } // put
    /**
     * A key holding a number, boolean or string gives null here, whereas Minecraft's get returns
     * that value's own tag.
     */
    public Tag m_128423_(String k) { return values.get(k) instanceof Tag t ? t : null; } // get
    public void m_128405_(String k, int v) { values.put(k, v); } // putInt
    public void m_128347_(String k, double v) { values.put(k, v); } // putDouble
    public void m_128379_(String k, boolean v) { values.put(k, v); } // putBoolean
    public void m_128359_(String k, String v) { values.put(k, v); } // putString
    public int m_128451_(String k) { return num(k).intValue(); } // getInt
    public double m_128459_(String k) { return num(k).doubleValue(); } // getDouble
    public boolean m_128471_(String k) { return num(k).intValue() != 0; } // getBoolean
    public String m_128461_(String k) { return values.get(k) instanceof String s ? s : ""; } // getString

    public JsonElement standInJson() {
        JsonObject o = new JsonObject();
        values.forEach((k, v) -> o.add(k, v instanceof Tag t ? t.standInJson() : v instanceof Number n ? new JsonPrimitive(n)
                : v instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((String) v)));
        return o;
    }

    public static CompoundTag standInFromJson(JsonObject o) {
        CompoundTag c = new CompoundTag();
        o.entrySet().forEach(e -> {
            JsonElement v = e.getValue();
            JsonPrimitive p = v.isJsonPrimitive() ? v.getAsJsonPrimitive() : null;
            c.values.put(e.getKey(), p == null ? Tag.standInFromJson(v) : p.isNumber() ? (p.getAsString().matches("-?\\d+") ? (Object) p.getAsLong() : (Object) p.getAsDouble()) : p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString());
        });
        return c;
    }

    public String toString() { return standInJson().toString(); }
}
