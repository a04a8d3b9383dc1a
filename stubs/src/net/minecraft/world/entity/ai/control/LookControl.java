// Stand-in for Minecraft's LookControl: turns the mob to look at an entity at once.
package net.minecraft.world.entity.ai.control;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) { this.mob = mob; }
    public void m_24960_(Entity e, float maxYRot, float maxXRot) { mob.m_7618_(EntityAnchorArgument.Anchor.EYES, e.m_146892_()); } // setLookAt
}
