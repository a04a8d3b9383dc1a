// Stand-in for Minecraft's ServerBossEvent: a boss bar with the players who see it; standInShownTo lists a player's bars.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private static final Set<ServerBossEvent> ALL = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        // Color and overlay are dropped here, unlike Minecraft, which keeps them on the bar.
        super(name);
        ALL.add(this);
    }

    public void m_6543_(ServerPlayer p) { players.add(p); } // addPlayer
    public void m_6539_(ServerPlayer p) { players.remove(p); } // removePlayer

    public static List<ServerBossEvent> standInShownTo(ServerPlayer p) {
        List<ServerBossEvent> l = new ArrayList<>();
        synchronized (ALL) { for (ServerBossEvent e : ALL) if (e.players.contains(p)) l.add(e); }
        return l;
    }
}
