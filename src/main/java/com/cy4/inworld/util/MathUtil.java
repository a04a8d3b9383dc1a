package com.cy4.inworld.util;

public class MathUtil {

    /**
     * The remainder of a / b taken into [0, b): -30 modulo 360 is 330.
     */
    public static double positiveModulo(double a, double b) {
        // The first % keeps the sign of a. Adding b and taking % again moves the result into [0,
        // b).
        return (a % b + b) % b;
    }

    /**
     * From start at delta 0 to end at delta 1.
     */
    public static float lerp(float start, float end, float delta) {
        return start + (end - start) * delta;
    }
}
