// Stand-in for Minecraft's ChatFormatting: the codes the code names (not drawn).
package net.minecraft;

public enum ChatFormatting { GRAY, BOLD, ITALIC }
