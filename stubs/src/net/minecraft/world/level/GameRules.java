// Stand-in for Minecraft's GameRules: the boolean and integer rules the code sets, with vanilla defaults.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> f_46124_ = bool(true); // doPatrolSpawning
    public static final Key<BooleanValue> f_46125_ = bool(true); // doTraderSpawning
    public static final Key<BooleanValue> f_46131_ = bool(true); // doFireTick
    public static final Key<BooleanValue> f_46132_ = bool(true); // mobGriefing
    public static final Key<BooleanValue> f_46133_ = bool(false); // keepInventory
    public static final Key<BooleanValue> f_46134_ = bool(true); // doMobSpawning
    public static final Key<BooleanValue> f_46135_ = bool(true); // doMobLoot
    public static final Key<BooleanValue> f_46140_ = bool(true); // doDaylightCycle
    public static final Key<IntegerValue> f_46143_ = new Key<>(() -> new IntegerValue(3)); // randomTickSpeed
    public static final Key<BooleanValue> f_46150_ = bool(true); // doWeatherCycle
    public static final Key<BooleanValue> f_46153_ = bool(true); // announceAdvancements
    public static final Key<BooleanValue> f_46154_ = bool(false); // disableRaids
    public static final Key<BooleanValue> f_46155_ = bool(true); // doInsomnia
    public static final Key<BooleanValue> f_220347_ = bool(true); // doWardenSpawning
    public static final Key<BooleanValue> f_268705_ = bool(true); // doVinesSpread

    private final Map<Key<?>, Value<?>> rules = new HashMap<>();

    private static Key<BooleanValue> bool(boolean def) { return new Key<>(() -> new BooleanValue(def)); }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> k.factory.get()); } // getRule

    public record Key<T extends Value<T>>(Supplier<T> factory) {}

    public abstract static class Value<T extends Value<T>> {}

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }

        public boolean m_46223_() { return value; } // get
        /**
         * Ignores the server argument and fires no change callback; Minecraft's set notifies the
         * rule's listener with the server.
         */
        public void m_46246_(boolean value, MinecraftServer server) { this.value = value; } // set
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        IntegerValue(int value) { this.value = value; }

        public int m_46288_() { return value; } // get
        /**
         * Like the boolean setter, stores the value and ignores the server argument, while
         * Minecraft's also fires the rule's change callback.
         */
        public void m_151489_(int value, MinecraftServer server) { this.value = value; } // set
    }
}
