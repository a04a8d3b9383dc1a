/*
 * Converts a JsonPrimitive to and from a CompoundTag that holds a "type" marker and a "payload",
 * so load reverses save.
 */
package com.cy4.inworld.util.nbt;

import com.google.gson.JsonPrimitive;

import net.minecraft.nbt.CompoundTag;

public class PrimObjUtils {
    public static CompoundTag save(JsonPrimitive prim) {

        CompoundTag tag = new CompoundTag();

        if (prim.isBoolean()) {
            tag.m_128359_("type", "bol");
            tag.m_128379_("payload", prim.getAsBoolean());
        } else if (prim.isNumber()) {
            tag.m_128359_("type", "num");
            // Numbers are stored as doubles, so an integer 5 saved here comes back from load as
            // 5.0.
            tag.m_128347_("payload", prim.getAsDouble());
        } else if (prim.isString()) {
            tag.m_128359_("type", "str");
            tag.m_128359_("payload", prim.getAsString());
        }

        return tag;
    }

    public static JsonPrimitive load(CompoundTag tag) {
        switch (tag.m_128461_("type")) {
            case "bol":
                return new JsonPrimitive(tag.m_128471_("payload"));
            case "num":
                return new JsonPrimitive(tag.m_128459_("payload"));
            case "str":
                return new JsonPrimitive(tag.m_128461_("payload"));
        }
        // Any type string other than bol, num or str gives null.
        return null;
    }
}
