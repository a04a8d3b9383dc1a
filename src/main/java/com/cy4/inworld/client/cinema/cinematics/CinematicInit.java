/*
 * Keeps a static table from cinematic names to factories that take the name and a client player
 * and build a Cinematic. The static block fills the table once, when the class loads, with the
 * eight story cinematics, and getCinematic looks up a factory by name and runs it.
 */
package com.cy4.inworld.client.cinema.cinematics;

import com.cy4.inworld.client.cinema.Cinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.ArenaCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.BossIntroCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.BridgeCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.CreditCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.IntroCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.LeaveVillageCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.SwampCinematic;
import com.cy4.inworld.client.cinema.cinematics.impl.VillageCinematic;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.client.player.AbstractClientPlayer;

public class CinematicInit {

    static Map<String, BiFunction<String, AbstractClientPlayer, Cinematic>> CINEMATICS = new HashMap<>();

    static {
        // STORY SEQUENCE
        register("intro", IntroCinematic::new);
        register("village", VillageCinematic::new);
        register("leave_village", LeaveVillageCinematic::new);
        register("swamp", SwampCinematic::new);
        register("arena", ArenaCinematic::new);
        register("bridge", BridgeCinematic::new);
        register("boss_intro", BossIntroCinematic::new);
        register("credit", CreditCinematic::new);
    }

    static void register(String n, BiFunction<String, AbstractClientPlayer, Cinematic> c) {
        // HashMap.put replaces any factory already registered under the same name, so the last
        // registration wins.
        CINEMATICS.put(n, c);
    }

    public static Cinematic getCinematic(String s, AbstractClientPlayer p) {
        // Each call builds a new instance. For example, "swamp" gives new SwampCinematic("swamp",
        // p). An unregistered name makes get return null, so apply throws NullPointerException.
        return CINEMATICS.get(s).apply(s, p);
    }
}
