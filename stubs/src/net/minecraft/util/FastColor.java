// Stand-in for Minecraft's FastColor: packed ARGB helpers.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int m_13655_(int c) { return c >>> 24; } // alpha
        public static int m_13665_(int c) { return c >> 16 & 255; } // red
        public static int m_13667_(int c) { return c >> 8 & 255; } // green
        public static int m_13669_(int c) { return c & 255; } // blue
    }
}
