// Stand-in for Minecraft's ServerLevel: the overworld of the integrated server, its data storage, which players see which entity.
package net.minecraft.server.level;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, File dataFolder) {
        super(false);
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    public MinecraftServer m_7654_() { return server; }
    public DimensionDataStorage m_8895_() { return dataStorage; } // getDataStorage
    public void m_8615_(long time) { dayTime = time; } // setDayTime
    public Iterable<Entity> m_8583_() { return standInEntities(); } // getAllEntities
    /**
     * Fixed spawn, unlike Minecraft, which reads it from the level data.
     */
    public BlockPos m_220360_() { return new BlockPos(0, 64, 0); } // getSharedSpawnPos
    /**
     * Passengers are not added, unlike Minecraft.
     */
    public boolean m_47205_(Entity e) { return m_7967_(e); } // addFreshEntityWithPassengers
    public void standInSetDifficulty(Difficulty d) { difficulty = d; }

    /** One tick of time: game time, and day time while doDaylightCycle is on. */
    public void standInAdvanceTime() {
        gameTime++;
        if (m_46469_().m_46170_(GameRules.f_46140_).m_46223_()) dayTime++;
    }

    public List<ServerPlayer> m_6907_() { // players
        List<ServerPlayer> l = new ArrayList<>();
        for (Entity e : standInEntities()) if (e instanceof ServerPlayer p) l.add(p);
        return l;
    }

    /** Players start seeing an entity when either is added (boss bars hang on this). */
    public boolean m_7967_(Entity e) {
        if (!super.m_7967_(e)) return false;
        for (ServerPlayer p : m_6907_()) if (p != e) e.m_6457_(p);
        if (e instanceof ServerPlayer sp) for (Entity o : standInEntities()) if (o != sp) o.m_6457_(sp);
        return true;
    }

    protected void standInRemoved(Entity e) {
        for (ServerPlayer p : m_6907_()) e.m_6452_(p);
        if (e instanceof ServerPlayer sp) for (Entity o : standInEntities()) o.m_6452_(sp);
    }
}
