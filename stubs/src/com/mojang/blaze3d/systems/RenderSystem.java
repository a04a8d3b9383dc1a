// Stand-in for RenderSystem: GL state calls are no-ops; binding a missing texture of the mod's namespace warns once.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public class RenderSystem {
	private static final Set<ResourceLocation> warned = new HashSet<>();

	public static void m_69478_() {}
	public static void m_69461_() {}
	public static void m_69453_() {}
	public static void m_69465_() {}
	public static void m_69482_() {}
	public static void m_69458_(boolean mask) {}
	public static void m_69416_(GlStateManager.SourceFactor a, GlStateManager.DestFactor b, GlStateManager.SourceFactor c, GlStateManager.DestFactor d) {}
	public static void m_157429_(float r, float g, float b, float a) {}
	public static void m_157427_(Supplier<ShaderInstance> shader) {}

	/** setShaderTexture: checked only for the mod's own namespace. */
	public static void m_157456_(int unit, ResourceLocation tex) {
		// The unit is ignored and no texture is set, unlike the real setShaderTexture, which
		// assigns the texture to that sampler unit.
		String path = "assets/" + tex.m_135827_() + "/" + tex.m_135815_();
		if (tex.m_135827_().equals(ModLoadingContext.get().modId) && RenderSystem.class.getClassLoader().getResource(path) == null && warned.add(tex))
			System.out.println("[warn] missing texture " + tex);
	}
}
