package com.cy4.inworld.command;

import com.cy4.inworld.mission.MissionManager;
import com.cy4.inworld.mission.MissionSaveData;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Forces the stored mission position to a given number, then reinitialises missions for the
 * invoking player.
 */
public class SetMissionCommand extends BaseCommand {
    public SetMissionCommand(int permissionLevel) {
        super(permissionLevel);
    }
    public void build(LiteralArgumentBuilder<CommandSourceStack> builder) {
        // Any integer is accepted, with no range check here.
        builder.then(Commands.m_82129_("num", IntegerArgumentType.integer()).executes(ctx -> execute(ctx, IntegerArgumentType.getInteger(ctx, "num"))));
    }
    protected int execute(CommandContext<CommandSourceStack> context, int id) {
        // The saved value is changed before MissionManager.init is called for the player issuing
        // the command.
        MissionSaveData.getDefaultInstance(context.getSource().m_81377_()).forceQPos(id);
        MissionManager.init(context.getSource().m_230896_());
        return 1;
    }
    /**
     * The literal this command registers under, set up by the BaseCommand constructor.
     */
    public String getName() {
        return "mission";
    }

    public LiteralArgumentBuilder<CommandSourceStack> buildPath(LiteralArgumentBuilder<CommandSourceStack> source, LiteralArgumentBuilder<CommandSourceStack> command) {
        return source.then(command);
    }
}
