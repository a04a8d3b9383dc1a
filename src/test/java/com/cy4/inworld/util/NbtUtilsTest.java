/*
 * Round-trips JSON primitives through PrimObjUtils and a two-entry map through CompoundNBTMap's
 * list form. The Name record serves as both the key type and the value type, and is rebuilt
 * through Name::of.
 */
package com.cy4.inworld.util;

import static org.junit.jupiter.api.Assertions.*;

import com.cy4.inworld.util.nbt.CompoundNBTMap;
import com.cy4.inworld.util.nbt.PrimObjUtils;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraftforge.common.util.INBTSerializable;

import org.junit.jupiter.api.Test;

class NbtUtilsTest {
    @Test
    void primitivesSaveAndLoad() {
        // Covers a boolean, a number and a string, each of which must compare equal after save and
        // load.
        for (JsonPrimitive p : new JsonPrimitive[] {new JsonPrimitive(true), new JsonPrimitive(2.5), new JsonPrimitive("hi")})
            assertEquals(p, PrimObjUtils.load(PrimObjUtils.save(p)));
        CompoundTag unknown = new CompoundTag();
        // A type tag that names no primitive kind must load as null rather than a value.
        unknown.m_128359_("type", "list");
        assertNull(PrimObjUtils.load(unknown));
    }

    /** A key or value that is one string in a compound. */
    record Name(String s) implements INBTSerializable<CompoundTag> {
        public CompoundTag serializeNBT() { CompoundTag t = new CompoundTag(); t.m_128359_("s", s); return t; }
        /**
         * Throwing here makes any path that reloads an existing Name in place fail the test. The
         * map is given Name::of so that it builds new instances.
         */
        public void deserializeNBT(CompoundTag t) { throw new UnsupportedOperationException(); }
        static Name of(CompoundTag t) { return new Name(t.m_128461_("s")); }
    }

    @Test
    void compoundMapSavesAndRebuildsItsEntries() {
        CompoundNBTMap<Name, Name> map = new CompoundNBTMap<>(Name::of, Name::of);
        map.put(new Name("camp_1"), new Name("Vincent"));
        map.put(new Name("camp_2"), new Name("Sarah"));
        ListTag saved = map.serializeNBT();
        CompoundNBTMap<Name, Name> rebuilt = new CompoundNBTMap<>(Name::of, Name::of);
        // This stale entry must be gone after loading, which shows that deserializing replaces the
        // map's contents rather than adding to them.
        rebuilt.put(new Name("stale"), new Name("gone"));
        rebuilt.deserializeNBT(saved);
        // The map is compared to a plain Map, so equality goes by entries, and each Name is equal
        // by its string.
        assertEquals(Map.of(new Name("camp_1"), new Name("Vincent"), new Name("camp_2"), new Name("Sarah")), rebuilt);
    }
}
