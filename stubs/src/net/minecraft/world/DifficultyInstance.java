// Stand-in for Minecraft's DifficultyInstance: the local difficulty handed to spawn finalisation (nothing reads it here).
package net.minecraft.world;

public class DifficultyInstance {
}
