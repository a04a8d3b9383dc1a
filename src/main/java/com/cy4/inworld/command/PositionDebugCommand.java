package com.cy4.inworld.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Prints the invoking player's coordinates to standard output as numbers suffixed like Java float
 * and double literals. A boolean argument chooses between two outputs: position plus the player's
 * two rotation values, or position plus the centre of the block looked at within 20 blocks.
 */
public class PositionDebugCommand extends BaseCommand {
    public PositionDebugCommand(int permissionLevel) {
        super(permissionLevel);
    }

    public void build(LiteralArgumentBuilder<CommandSourceStack> builder) {
        // The argument accepts true or false; true selects the rotation output.
        builder.then(Commands.m_82129_("is_cinema", BoolArgumentType.bool()).executes(ctx -> execute(ctx, BoolArgumentType.getBool(ctx, "is_cinema"))));
    }
    protected int execute(CommandContext<CommandSourceStack> context, boolean isCinema) {
        ServerPlayer player = context.getSource().m_230896_();
        Vec3 p = player.m_20182_();
        // Computed in both modes, though only the non-cinema output uses it.
        Vec3 t = ((BlockHitResult) player.m_19907_(20, 0, false)).m_82425_().m_252807_();
        // One decimal place with at least one integer digit, so 12.36 prints as 12.4 and 0.04 as
        // 0.0. Only positions go through it; the cinema rotations are appended as raw floats.
        NumberFormat formatter = new DecimalFormat("#0.0");

        // Cinema mode prints position and rotation; otherwise position and looked-at block centre
        String output = isCinema ? formatter.format(p.f_82479_) + "f, " + formatter.format(p.f_82480_) + "f, " +
                formatter.format(p.f_82481_) + "f, " + player.m_146909_() + "f, " + player.m_146908_() + "f" :
                formatter.format(p.f_82479_) + "d, " + formatter.format(p.f_82480_) + "d, " +
                formatter.format(p.f_82481_) + "d, " + formatter.format(t.f_82479_) + "f, " +
                formatter.format(t.f_82480_) + "f, " + formatter.format(t.f_82481_) + "f";

        // The same line is printed five times between the header and footer; nothing is sent back
        // to the player in chat.
        System.out.println("==== INWORLD DEBUG INFORMATION ====");
        System.out.println(output);
        System.out.println(output);
        System.out.println(output);
        System.out.println(output);
        System.out.println(output);
        System.out.println("==== DEBUG INFORMATION END ====");
        return 1;
    }
    public String getName() {
        return "position_debug";
    }

    public LiteralArgumentBuilder<CommandSourceStack> buildPath(LiteralArgumentBuilder<CommandSourceStack> source, LiteralArgumentBuilder<CommandSourceStack> command) {
        return source.then(command);
    }
}
