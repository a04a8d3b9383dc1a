// Stand-in for MultiBufferSource: identity only (nothing is drawn).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
