/*
 * Declares the mod's sound events and music tracks. The boss sounds are created during static
 * initialization and queued on the SOUNDS deferred register. The five music tracks are registered
 * directly into a built-in registry only when init() is called, and until then the MUSIC_ fields
 * are null. Each track is also kept in MUSICS under its name.
 */
package com.cy4.inworld.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundInit {
    /**
     * SOUNDS must stay declared above the Sound constants. Static fields initialise top to bottom,
     * and each Sound constructor calls SOUNDS.register, which would hit null otherwise.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "inworldexperience");

    public static final Map<String, Music> MUSICS = new HashMap<>();

    public static final Sound BOSS_MAGIC = create("boss_magic");
    public static final Sound BOSS_ROAR = create("boss_roar");
    public static final Sound BOSS_SHOCKWAVE = create("boss_shockwave");
    public static final Sound BOSS_SUMMON = create("boss_summon");
    public static final Sound BOSS_JUMP = create("boss_jump");
    public static final Sound BOSS_DEATH = create("boss_death");
    public static final Sound BOSS_HURT = create("boss_hurt");
    public static final Sound BOSS_AMBIENT = create("boss_ambient");

    public static Music MUSIC_CAMP;
    public static Music MUSIC_VILLAGE;
    public static Music MUSIC_BOSS;
    public static Music MUSIC_JOURNEY_1;
    public static Music MUSIC_JOURNEY_2;

    public static void init() {
        MUSIC_CAMP = music("music_camp");
        MUSIC_VILLAGE = music("music_village");
        MUSIC_BOSS = music("music_boss");
        MUSIC_JOURNEY_1 = music("music_journey_1");
        MUSIC_JOURNEY_2 = music("music_journey_2");
    }

    public static final Music music(String name) {
        ResourceLocation loc = new ResourceLocation("inworldexperience", name);
        // The same location under the mod namespace is both the registry key and the sound event's
        // location. The value returned by Registry.m_263174_ is wrapped in a Music with the
        // arguments 0, 0 and true.
        var m = new Music(Registry.m_263174_(BuiltInRegistries.f_256894_, loc, SoundEvent.m_262824_(loc)), 0, 0, true);

        MUSICS.put(name, m);
        return m;
    }

    public static final Sound create(String name) {
        return new Sound(name);
    }

    public static class Sound {
        private SoundEvent sound;
        private String name;

        public Sound(String name) {
            this.sound = SoundEvent.m_262824_(new ResourceLocation("inworldexperience", name));
            this.name = name;
            // The supplier returns the event built just above rather than creating a new one, so
            // sound() gives the same instance the register receives.
            SOUNDS.register(name, () -> sound);
        }

        public SoundEvent sound() {
            return sound;
        }

        public String name() {
            return name;
        }
    }
}
