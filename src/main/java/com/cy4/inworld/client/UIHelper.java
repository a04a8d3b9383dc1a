/*
 * Static helpers for client GUI drawing: textured quads with optional alpha blending, solid colour
 * rectangles, text with a one-pixel outline, word wrapping and a click sound. The textured paths
 * each build one QUADS buffer of four positioned, UV-mapped vertices and upload it at once, after
 * turning pixel texture offsets into 0 to 1 UV fractions. The static blitOffset field gives the
 * depth of those quads, so setting it before a draw changes how they layer. The text helpers all
 * use the font of the cached mc instance.
 */
package com.cy4.inworld.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ComponentRenderUtils;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FastColor;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class UIHelper {
	private static Minecraft mc = Minecraft.m_91087_();
	
    /**
     * Sets source-alpha blending and a white shader colour carrying the given alpha before run, so
     * what run draws is faded by that alpha, e.g. 0.5 for half opacity.
     */
    public static void withAlpha(Runnable run, float alpha) {
        // render with transparency
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, alpha);
    	
        run.run();
        
        RenderSystem.m_69461_();
        RenderSystem.m_69453_();     
    }
    
    /**
     * Sets the shader colour back to opaque white, the same call withAlpha uses, but with alpha 1.
     */
    public static void resetColor() {
    	RenderSystem.m_157429_(1.0f, 1.0f, 1.0f, 1.0f);
    }
    
    public static void blit(PoseStack poseStack, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
    	// Assumes a 256 by 256 texture sheet.
    	betterBlit(poseStack, x, y, uOffset, vOffset, uWidth, vHeight, 256.0f);
    }
    
    public static void betterBlit(PoseStack poseStack, float x, float y, float uOffset, float vOffset, float uWidth, float vHeight, float textureSize) {
    	// Pixel offsets become UV fractions by dividing by textureSize. For example, uOffset 32
    	// and uWidth 16 on a 256 texture give u from 0.125 to 0.1875. The drawn size equals the
    	// sampled size, so there is no scaling.
    	innerBlit(poseStack.m_85850_().m_252922_(), x, x + uWidth, y, y + vHeight, 0.0f, uOffset / textureSize, (uOffset + uWidth) / textureSize, vOffset / textureSize, (vOffset + vHeight) / textureSize);
    }
    
    public static void betterBlit(PoseStack poseStack, float x, float y, float uOffset, float vOffset, float uWidth, float vHeight, float texturePx, float texturePy) {
    	// Same as above but with separate texture width and height for sheets that are not square.
    	// For example, vOffset 10 and vHeight 10 on a 64 pixel tall texture give v from 0.15625 to
    	// 0.3125.
    	innerBlit(poseStack.m_85850_().m_252922_(), x, x + uWidth, y, y + vHeight, 0.0f, uOffset / texturePx, (uOffset + uWidth) / texturePx, vOffset / texturePy, (vOffset + vHeight) / texturePy);
    }
    
    public static void blitTransp(PoseStack poseStack, float x, float y, float uOffset, float vOffset, float uWidth, float vHeight, float textureSize) {
    	// render with transparency
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // Opaque white colour, so only the texture's own alpha controls transparency.
        resetColor();
    	
    	betterBlit(poseStack, x, y, uOffset, vOffset, uWidth, vHeight, textureSize);
    	
        RenderSystem.m_69461_();
        RenderSystem.m_69453_();     
    }
    
    /*
     * _blit from mc, adds boffset to z val
     */    
    public static float blitOffset = 0;
    
    /**
     * The depth of each vertex is the blitOffset parameter plus the static UIHelper.blitOffset;
     * every caller here passes 0, so only the static value takes effect. The vertices go
     * bottom-left, bottom-right, top-right, top-left, each with its matching UV corner.
     */
    private static void innerBlit(Matrix4f matrix, float x1, float x2, float y1, float y2, float blitOffset, float minU, float maxU, float minV, float maxV) {
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69478_();
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_252986_(matrix, x1, y2, blitOffset + UIHelper.blitOffset).m_7421_(minU, maxV).m_5752_();
        bufferbuilder.m_252986_(matrix, x2, y2, blitOffset + UIHelper.blitOffset).m_7421_(maxU, maxV).m_5752_();
        bufferbuilder.m_252986_(matrix, x2, y1, blitOffset + UIHelper.blitOffset).m_7421_(maxU, minV).m_5752_();
        bufferbuilder.m_252986_(matrix, x1, y1, blitOffset + UIHelper.blitOffset).m_7421_(minU, minV).m_5752_();
        // Finishes the buffer and draws it at once, so nothing is batched between calls.
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        RenderSystem.m_69461_();
    }
    
    public static void sizedBlitTransp(PoseStack poseStack, float x0, float y0, float x2, float y2, float u, float v, float uSize, float vSize, float textureSize) {
    	// render with transparency
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        resetColor();
    	
        sizedBlit(poseStack, x0, y0, x2, y2, u, v, uSize, vSize, textureSize);
    	
        RenderSystem.m_69461_();
        RenderSystem.m_69453_();     
    }
    
    /**
     * Unlike betterBlit, x1 and y1 are the on-screen width and height, added to x0 and y0, while
     * uSize and vSize give the sampled texture area, so the image is stretched to fit. For
     * example, a 16 by 16 texel area drawn with x1 = 32 and y1 = 32 doubles in size. Depth comes
     * from the static blitOffset only.
     */
    public static void sizedBlit(PoseStack poseStack, float x0, float y0, float x1, float y1, float u, float v, float uSize, float vSize, float textureSize) {
    	Matrix4f modelMatrix = poseStack.m_85850_().m_252922_();
    	
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69478_();
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85817_);
        bufferbuilder.m_252986_(modelMatrix, x0, y0 + y1, blitOffset).m_7421_(u / textureSize, (v + vSize) / textureSize).m_5752_();
        bufferbuilder.m_252986_(modelMatrix, x0 + x1, y0 + y1, blitOffset).m_7421_((u + uSize) / textureSize, (v + vSize) / textureSize).m_5752_();
        bufferbuilder.m_252986_(modelMatrix, x0 + x1, y0, blitOffset).m_7421_((u + uSize) / textureSize, v / textureSize).m_5752_();
        bufferbuilder.m_252986_(modelMatrix, x0, y0, blitOffset).m_7421_(u / textureSize, v / textureSize).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        RenderSystem.m_69461_();
    }    
    
    /*
     * generic font draw methods
     */ 
    public static int getWidth(String text) {
    	return mc.f_91062_.m_92895_(text);
    }
    
    public static int getWidth(Component text) {
    	return mc.f_91062_.m_92852_(text);
    }  
    
    public static int getWidth(FormattedCharSequence text) {
    	return mc.f_91062_.m_92724_(text);
    }
    
    public static void drawCenteredStringWithBorder(PoseStack poseStack, String text, float x, float y, int fontColor, int bordColor) {
    	// Shifts left by half the width. Integer division drops the odd half, so a width of 25
    	// moves x back by 12.
    	drawStringWithBorder(poseStack, text, x - (getWidth(text) / 2), y, fontColor, bordColor);
    }    
    
    public static int drawStringWithBorder(PoseStack poseStack, String text, float x, float y, int fontColor, int bordColor) {
    	// Four copies in the border colour, offset one pixel left, right, up and down, form the
    	// outline before the main text is drawn over them.
    	mc.f_91062_.m_92883_(poseStack, text, x - 1, y, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text, x + 1, y, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text, x, y - 1, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text, x, y + 1, bordColor);
    	// Returns the result of the front draw plus 2, which covers the one-pixel outline on
    	// either side.
    	return mc.f_91062_.m_92883_(poseStack, text, x, y, fontColor) + 2;
    }
    
    public static <T extends Component> void drawCenteredStringWithBorder(PoseStack poseStack, T text, float x, float y, int fontColor, int bordColor) {
    	drawStringWithBorder(poseStack, text, x - (getWidth(text) / 2), y, fontColor, bordColor);
    }    
    
    public static <T extends Component> int drawStringWithBorder(PoseStack poseStack, T text, float x, float y, int fontColor, int bordColor) {
    	// The outline copies draw the plain string, without formatting, while the front copy is
    	// given the Component itself.
    	mc.f_91062_.m_92883_(poseStack, text.getString(), x - 1, y, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text.getString(), x + 1, y, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text.getString(), x, y - 1, bordColor);
    	mc.f_91062_.m_92883_(poseStack, text.getString(), x, y + 1, bordColor);
    	return mc.f_91062_.m_92889_(poseStack, text, x, y, fontColor) + 2;
    }   
    
    public static void drawCenteredStringWithBorder(PoseStack poseStack, FormattedCharSequence text, float x, float y, int fontColor, int bordColor) {
    	drawStringWithBorder(poseStack, text, x - (getWidth(text) / 2), y, fontColor, bordColor);
    }    
    
    public static int drawStringWithBorder(PoseStack poseStack, FormattedCharSequence text, float x, float y, int fontColor, int bordColor) {
    	mc.f_91062_.m_92877_(poseStack, text, x - 1, y, bordColor);
    	mc.f_91062_.m_92877_(poseStack, text, x + 1, y, bordColor);
    	mc.f_91062_.m_92877_(poseStack, text, x, y - 1, bordColor);
    	mc.f_91062_.m_92877_(poseStack, text, x, y + 1, bordColor);
    	return mc.f_91062_.m_92877_(poseStack, text, x, y, fontColor) + 2;
    }  
    
    /*
     * plays generic click sound
     */     
    public static void click() {
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
    }
    
    /*
     * sets shader texture
     */    
    public static void bind(ResourceLocation texture) {
        RenderSystem.m_157456_(0, texture);
    }
    
    /*
     * creates wrapped text
     */ 
    public static List<FormattedCharSequence> createWrappedText(Component text, int wrapSize) {
    	// Splits text into lines no wider than wrapSize, measured with the client font.
    	return ComponentRenderUtils.m_94005_(text, wrapSize, Minecraft.m_91087_().f_91062_);
    }
    
    /**
     * draws word wrapped text
     */
    public static void drawCenteredStringWithBorder(PoseStack poseStack, List<FormattedCharSequence> text, float x, float y, int fontColor, int bordColor) {
    	// Each line is drawn 12 units below the one before, so three lines sit at y, y + 12 and y
    	// + 24. Each line is centred on its own width.
    	int i = 0;
    	for (FormattedCharSequence fcs : text) {
    		drawCenteredStringWithBorder(poseStack, fcs, x, y + (i * 12), fontColor, bordColor);
    		i++;
    	}
    }    
    
    public static void drawStringWithBorder(PoseStack poseStack, List<FormattedCharSequence> text, float x, float y, int fontColor, int bordColor) {
    	int i = 0;
    	for (FormattedCharSequence fcs : text) {
    		// Same 12-unit line step as above, but each line is left-aligned at x.
    		drawStringWithBorder(poseStack, fcs, x, y + (i * 12), fontColor, bordColor);
    		i++;
    	}
    }
    

    public static void fill(PoseStack poseStack, float x1, float y1, float x2, float y2, int color) {
    	// Draws at depth 0 and ignores the static blitOffset.
    	fill(poseStack, x1, y1, x2, y2, 0, color);
    }
    
    public static void fill(PoseStack poseStack, float x1, float y1, float x2, float y2, int z, int color) {
        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
        // Swaps so that x1 and y1 hold the larger coordinates, which fixes the corner order
        // whichever way the caller passes them. For example, (2, 5) to (10, 20) becomes x1 = 10,
        // x2 = 2, y1 = 20, y2 = 5.
        if (x1 < x2) {
           float i = x1;
           x1 = x2;
           x2 = i;
        }
        if (y1 < y2) {
           float j = y1;
           y1 = y2;
           y2 = j;
        }
        // Each channel of color is scaled from 0 to 255 down to 0 to 1, e.g. 128 becomes about
        // 0.502. alpha is passed in the last colour slot.
        float alpha = FastColor.ARGB32.m_13655_(color) / 255.0F;
        float red = FastColor.ARGB32.m_13665_(color) / 255.0F;
        float green = FastColor.ARGB32.m_13667_(color) / 255.0F;
        float blue = FastColor.ARGB32.m_13669_(color) / 255.0F;
        BufferBuilder bufferbuilder = Tesselator.m_85913_().m_85915_();
        RenderSystem.m_69478_();
        // Uses a position-and-colour vertex format, so no texture is sampled.
        RenderSystem.m_157427_(GameRenderer::m_172811_);
        bufferbuilder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        bufferbuilder.m_252986_(matrix4f, x1, y1, z).m_85950_(red, green, blue, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x1, y2, z).m_85950_(red, green, blue, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x2, y2, z).m_85950_(red, green, blue, alpha).m_5752_();
        bufferbuilder.m_252986_(matrix4f, x2, y1, z).m_85950_(red, green, blue, alpha).m_5752_();
        BufferUploader.m_231202_(bufferbuilder.m_231175_());
        RenderSystem.m_69461_();
     }    
}
