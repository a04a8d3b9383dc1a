// Stand-in for Minecraft's BuiltInRegistries: the registries the mod and the loader fill.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<SoundEvent> f_256894_ = new Registry<>(); // SOUND_EVENT
    public static final Registry<EntityType<?>> f_256780_ = new Registry<>(); // ENTITY_TYPE
}
