// Stand-in for Minecraft's MobEffectInstance: an effect with duration (-1 endless) and amplifier.
package net.minecraft.world.effect;

/**
 * Keeps only effect, duration and amplifier; Minecraft's class also stores the ambient and visible
 * flags, and it counts the duration down.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier;
    }

    public MobEffect m_19544_() { return effect; } // getEffect
    public String toString() { return effect + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
