// Stand-in for Minecraft's ListTag: a list of tags.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;

/**
 * Accepts mixed tag types, unlike Minecraft's single-type ListTag.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    public JsonElement standInJson() { JsonArray a = new JsonArray(); for (Tag t : this) a.add(t.standInJson()); return a; }

    public static ListTag standInFromJson(JsonArray a) { ListTag l = new ListTag(); for (JsonElement e : a) l.add(Tag.standInFromJson(e)); return l; }
}
