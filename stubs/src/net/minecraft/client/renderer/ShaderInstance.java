// Stand-in for ShaderInstance: identity only.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
