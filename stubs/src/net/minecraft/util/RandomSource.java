// Stand-in for Minecraft's RandomSource: java.util.Random behind the SRG names.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    Random standInRandom();

    static RandomSource m_216327_() { Random r = new Random(); return () -> r; } // create

    default int m_188503_(int bound) { return standInRandom().nextInt(bound); } // nextInt
    default double m_188500_() { return standInRandom().nextDouble(); } // nextDouble
    default boolean m_188499_() { return standInRandom().nextBoolean(); } // nextBoolean
}
