// Stand-in for EntityRenderer: texture and light hooks; render draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {}

	public abstract ResourceLocation m_5478_(T entity);

	/**
	 * Always 0 here; Minecraft reads block light from the level, or 15 if burning.
	 */
	protected int m_6086_(T entity, BlockPos pos) { return 0; }

	protected int m_114508_(T entity, BlockPos pos) { return 15; }

	public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {}
}
