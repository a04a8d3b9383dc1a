/*
 * Narrows NBTMap to keys and values serialized as CompoundTag, so callers supply only the two
 * functions that rebuild a key and a value from their tags.
 */
package com.cy4.inworld.util.nbt;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public class CompoundNBTMap<K extends INBTSerializable<CompoundTag>, V extends INBTSerializable<CompoundTag>> extends NBTMap<K, V, CompoundTag, CompoundTag> {
    private static final long serialVersionUID = -1401395757720124733L;

    public CompoundNBTMap(Function<CompoundTag, K> keyDeserializer, Function<CompoundTag, V> valueDeserializer) {
        super(keyDeserializer, valueDeserializer);
    }
}
