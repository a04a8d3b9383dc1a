package com.cy4.inworld.command;

import com.cy4.inworld.entity.AIEntity;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Spawns an AI entity with a chosen id at the invoking player's position. build attaches a string
 * argument to the command builder. execute uses the centre of the block the player looks at,
 * within 20 blocks, as the point the entity turns to face.
 */
public class AiCreateCommand extends BaseCommand {
    public AiCreateCommand(int permissionLevel) {
        super(permissionLevel);
    }

    public void build(LiteralArgumentBuilder<CommandSourceStack> builder) {
        builder.then(Commands.m_82129_("ai_id", StringArgumentType.string()).executes(ctx -> execute(ctx, StringArgumentType.getString(ctx, "ai_id"))));
    }
    protected int execute(CommandContext<CommandSourceStack> context, String id) {
        ServerPlayer player = context.getSource().m_230896_();
        Vec3 playerPos = player.m_20182_();
        // The pick result is cast to a block hit, and the centre of that block becomes the look-at
        // point.
        Vec3 target = ((BlockHitResult) player.m_19907_(20, 0, false)).m_82425_().m_252807_();
        // The look-at coordinates are narrowed to float because createAI takes them as float;
        // returning 1 reports one success.
        AIEntity.createAI(player.m_9236_(), id, playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_, (float)target.f_82479_, (float)target.f_82480_, (float)target.f_82481_);
        return 1;
    }
    public String getName() {
        return "create_ai";
    }

    public LiteralArgumentBuilder<CommandSourceStack> buildPath(LiteralArgumentBuilder<CommandSourceStack> source, LiteralArgumentBuilder<CommandSourceStack> command) {
        return source.then(command);
    }
}
