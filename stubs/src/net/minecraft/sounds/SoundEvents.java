// Stand-in for Minecraft's SoundEvents: the vanilla sound constants the code names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    private static SoundEvent of(String name) { return SoundEvent.m_262824_(new ResourceLocation(name)); }

    public static final SoundEvent f_11862_ = of("entity.evoker.cast_spell"); // EVOKER_CAST_SPELL
    public static final SoundEvent f_11867_ = of("entity.evoker.prepare_attack"); // EVOKER_PREPARE_ATTACK
    public static final SoundEvent f_11868_ = of("entity.evoker.prepare_summon"); // EVOKER_PREPARE_SUMMON
    public static final SoundEvent f_12387_ = of("entity.illusioner.prepare_blindness"); // ILLUSIONER_PREPARE_BLINDNESS
    public static final SoundEvent f_12275_ = of("entity.player.levelup"); // PLAYER_LEVELUP
    public static final SoundEvent f_12490_ = of("ui.button.click"); // UI_BUTTON_CLICK
}
