// Stand-in for Minecraft's Mth: the math helpers the code calls.
package net.minecraft.util;

public class Mth {
    /**
     * Exact Math.sin, unlike Minecraft's table lookup, so results differ slightly.
     */
    public static float m_14031_(float v) { return (float) Math.sin(v); } // sin
    public static float m_14089_(float v) { return (float) Math.cos(v); } // cos
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2
    public static int m_14107_(double v) { return (int) Math.floor(v); } // floor
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); } // lerp
    public static float m_144920_(float a, float b, float t) { return t < 0 ? a : t > 1 ? b : m_14179_(t, a, b); } // clampedLerp
}
