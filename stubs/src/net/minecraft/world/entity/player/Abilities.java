// Stand-in for Minecraft's Abilities: a player's ability flags.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35934_, f_35935_, f_35936_, f_35937_; // invulnerable flying mayfly instabuild
}
