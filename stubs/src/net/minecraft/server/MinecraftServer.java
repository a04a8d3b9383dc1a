// Stand-in for Minecraft's integrated server: one overworld, its players, commands, the tick and SavedData saving.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.File;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final File worldDir;
    private ServerLevel overworld;
    private Commands commands;

    public MinecraftServer(File worldDir) { this.worldDir = worldDir; }

    public void standInStart() {
        ServerLifecycleHooks.standInSetServer(this);
        overworld = new ServerLevel(this, new File(worldDir, "data"));
        commands = new Commands();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.m_82094_()));
    }

    public ServerPlayer standInLogin(GameProfile profile) {
        ServerPlayer sp = new ServerPlayer(this, overworld, profile);
        overworld.m_7967_(sp);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(sp));
        return sp;
    }

    /** PlayerTickEvent START per player, every entity's tick, PlayerTickEvent END, then time. */
    public void standInTick() {
        for (ServerPlayer p : overworld.m_6907_()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
        for (Entity e : overworld.standInEntities()) if (!e.m_213877_()) e.m_8119_();
        for (ServerPlayer p : overworld.m_6907_()) MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
        overworld.standInAdvanceTime();
    }

    public void standInRespawn(ServerPlayer sp) {
        sp.m_21153_(sp.m_21233_());
        BlockPos spawn = overworld.m_220360_();
        sp.m_6021_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(sp, false));
    }

    public void standInStop() {
        if (overworld != null) overworld.m_8895_().standInSave();
        if (ServerLifecycleHooks.getCurrentServer() == this) ServerLifecycleHooks.standInSetServer(null);
    }

    /** Parses and executes the line (a leading '/' is dropped); on failure tells the player Brigadier's error and where it is. */
    public int standInRunCommand(ServerPlayer player, String line) {
        CommandSourceStack source = player.m_20203_();
        try {
            return commands.m_82094_().execute(line.startsWith("/") ? line.substring(1) : line, source);
        } catch (CommandSyntaxException e) {
            source.m_81352_(Component.m_237113_(e.getRawMessage().getString()));
            source.m_81352_(Component.m_237113_(e.getContext()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
        }
        return 0;
    }

    public Commands m_129892_() { return commands; } // getCommands
    /**
     * Every key gives the overworld here, whereas Minecraft looks the dimension up and gives null
     * for one it lacks.
     */
    public ServerLevel m_129880_(ResourceKey<Level> key) { return overworld; } // getLevel
    public ServerLevel m_129783_() { return overworld; } // overworld
    /**
     * The force flag is ignored here, whereas Minecraft skips the change while the difficulty is
     * locked unless it is forced.
     */
    public void m_129827_(Difficulty difficulty, boolean force) { overworld.standInSetDifficulty(difficulty); } // setDifficulty
    public void m_276350_() {} // forceTimeSynchronization: one process, nothing to send
}
