// Stand-in for Minecraft's ServerPlayer: the server-side player with its connection, game mode and permission level.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(); // connection
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(); // gameMode

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.m_220360_(), 0, profile);
        this.server = server;
    }

    public ServerLevel m_9236_() { return (ServerLevel) f_19853_; } // getLevel
    /**
     * No cancellable game-mode change event is posted here, unlike Minecraft with Forge.
     */
    public boolean m_143403_(GameType mode) { // setGameMode
        if (mode == f_8941_.gameMode) return false;
        f_8941_.gameMode = mode;
        f_36077_.f_35937_ = mode == GameType.CREATIVE;
        f_36077_.f_35936_ = f_36077_.f_35934_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
        // Spectator mode leaves the flying flag as it was here, whereas Minecraft turns flying on.
        f_36077_.f_35935_ &= f_36077_.f_35936_;
        return true;
    }
    public boolean m_5833_() { return f_8941_.gameMode == GameType.SPECTATOR; } // isSpectator
    public boolean m_7500_() { return f_8941_.gameMode == GameType.CREATIVE; } // isCreative
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, server, 4); } // createCommandSourceStack: an op in a world with cheats
}
