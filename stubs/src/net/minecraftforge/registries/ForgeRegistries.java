// Stand-in for Forge's ForgeRegistries: wrappers around the vanilla built-in registries.
package net.minecraftforge.registries;

import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

/**
 * Only entity types and sound events exist here; Forge has many more.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = wrap(BuiltInRegistries.f_256780_);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = wrap(BuiltInRegistries.f_256894_);

    private static <V> IForgeRegistry<V> wrap(Registry<V> r) {
        return new IForgeRegistry<>() {
            public void register(ResourceLocation key, V value) { Registry.m_263174_(r, key, value); }
            public V getValue(ResourceLocation key) { return r.m_7745_(key); }
            public boolean containsKey(ResourceLocation key) { return r.m_7804_(key); }
            public Set<ResourceLocation> getKeys() { return r.m_6566_(); }
        };
    }
}
