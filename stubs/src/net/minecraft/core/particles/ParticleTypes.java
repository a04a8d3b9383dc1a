// Stand-in for Minecraft's ParticleTypes: the particle constants the code names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123811_ = new ParticleOptions() {}; // ENTITY_EFFECT
}
