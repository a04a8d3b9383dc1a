package com.cy4.inworld.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/**
 * Base for the mod's commands. The constructor builds a literal named by getName and guarded by
 * the permission level. Subclasses add arguments through build and place the literal under a
 * parent through buildPath.
 */
public abstract class BaseCommand {
    protected LiteralArgumentBuilder<CommandSourceStack> builder;
    int permissionLevel;

    protected BaseCommand(int permissionLevel) {
        // getName is called here, before the subclass constructor body runs, so it must not depend
        // on subclass fields; the subclasses shown return constants.
        this.builder = Commands.m_82127_(this.getName()).requires(
                (source) -> source.m_6761_(permissionLevel)
        );
        this.permissionLevel = permissionLevel;
    }

    public int getPermissionLevel() {
        return this.permissionLevel;
    }

    public LiteralArgumentBuilder<CommandSourceStack> getBuilder() {
        return this.builder;
    }

    public abstract void build(LiteralArgumentBuilder<CommandSourceStack> builder);

    public abstract String getName();

    public abstract LiteralArgumentBuilder<CommandSourceStack> buildPath(LiteralArgumentBuilder<CommandSourceStack> source, LiteralArgumentBuilder<CommandSourceStack> command);
}
