/*
 * Each AIEntity is drawn with an AIModel baked from a vanilla model layer and a shadow of radius
 * 0.5. Its skin is looked up by the name the entity returns.
 */
package com.cy4.inworld.client.entity;

import com.cy4.inworld.entity.AIEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

// Renderer for the NPCs: the player model with the NPC's own skin
public class AIEntityRenderer extends LivingEntityRenderer<AIEntity, AIModel<AIEntity>> {
    public AIEntityRenderer(EntityRendererProvider.Context context) {
        super(context, new AIModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(AIEntity entity) {
        // A texture name "guard" resolves to inworldexperience:textures/entity/ai/guard.png;
        // nothing checks that the file exists.
        return new ResourceLocation("inworldexperience", "textures/entity/ai/" + entity.getTexture() + ".png");
    }
}
