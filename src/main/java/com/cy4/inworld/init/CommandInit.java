/*
 * Registers the mod's commands, each as a literal under a shared root literal. Every command here
 * asks for STOP_THE_SERVER, the highest of the five permission constants, and the check goes
 * through m_6761_ on the command source.
 */
package com.cy4.inworld.init;

import com.cy4.inworld.command.AiCreateCommand;
import com.cy4.inworld.command.BaseCommand;
import com.cy4.inworld.command.PositionDebugCommand;
import com.cy4.inworld.command.SetMissionCommand;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;

public class CommandInit {
    public static final int ALL_PLAYERS = 0;
    public static final int NO_COMMANDS = 1;
    public static final int GIVE_CLEAR = 2;
    public static final int BAN_KICK_OP = 3;
    public static final int STOP_THE_SERVER = 4;

    public static void registerCommands(RegisterCommandsEvent event) {
        registerCommand(event, new PositionDebugCommand(STOP_THE_SERVER));
        registerCommand(event, new AiCreateCommand(STOP_THE_SERVER));
        registerCommand(event, new SetMissionCommand(STOP_THE_SERVER));
    }

    public static void registerCommand(RegisterCommandsEvent event, BaseCommand command) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        LiteralArgumentBuilder<CommandSourceStack> builder = Commands.m_82127_(command.getName());
        // The permission check is attached to the command's own literal before build fills it in.
        // buildPath then receives a fresh root literal plus this node, and whatever it returns is
        // what the dispatcher registers.
        builder.requires((sender) -> sender.m_6761_(command.getPermissionLevel()));

        command.build(builder);
        dispatcher.register(command.buildPath(Commands.m_82127_("inworldexperience"), builder));
    }

}
