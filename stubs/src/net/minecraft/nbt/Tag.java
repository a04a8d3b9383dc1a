// Stand-in for Minecraft's NBT Tag: a compound or a list (primitives live inside compounds).
package net.minecraft.nbt;

import com.google.gson.JsonElement;

public interface Tag {
    JsonElement standInJson();

    static Tag standInFromJson(JsonElement e) {
        return e.isJsonArray() ? ListTag.standInFromJson(e.getAsJsonArray()) : CompoundTag.standInFromJson(e.getAsJsonObject());
    }
}
