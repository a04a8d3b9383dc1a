/*
 * Lets a HashMap whose keys and values can each save themselves to NBT be stored as a single
 * ListTag. The constructor takes the functions that rebuild keys and values from their tags,
 * because generic types cannot be rebuilt otherwise.
 */
package com.cy4.inworld.util.nbt;

import java.util.HashMap;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A map whose keys and values serialize to NBT tags; loading rebuilds each entry with the given
 * deserializers. Saved as a list of {key, value} compounds.
 */
public class NBTMap<K extends INBTSerializable<KT>, V extends INBTSerializable<VT>, KT extends Tag, VT extends Tag> extends HashMap<K, V> implements INBTSerializable<ListTag> {
    private static final long serialVersionUID = 2618190284469521187L;

    /**
     * These functions are only used when loading from NBT and are left out of Java serialization.
     */
    private final transient Function<KT, K> keyDeserializer;
    private final transient Function<VT, V> valueDeserializer;

    public NBTMap(Function<KT, K> keyDeserializer, Function<VT, V> valueDeserializer) {
        this.keyDeserializer = keyDeserializer;
        this.valueDeserializer = valueDeserializer;
    }

    @Override
    public ListTag serializeNBT() {
        ListTag list = new ListTag();
        // The list follows HashMap iteration order. Loading does not depend on that order.
        forEach((k, v) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128365_("key", k.serializeNBT());
            entry.m_128365_("value", v.serializeNBT());
            list.add(entry);
        });
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void deserializeNBT(ListTag list) {
        // Loading replaces the current contents instead of merging into them.
        clear();
        for (Tag tag : list) {
            // A list element that is not a compound fails at this cast. The casts to KT and VT are
            // unchecked, so a tag of the wrong kind only fails once the deserializer uses it.
            CompoundTag entry = (CompoundTag) tag;
            put(keyDeserializer.apply((KT) entry.m_128423_("key")), valueDeserializer.apply((VT) entry.m_128423_("value")));
        }
    }
}
