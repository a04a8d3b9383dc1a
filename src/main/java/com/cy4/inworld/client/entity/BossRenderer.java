/*
 * GeckoLib entity renderer that draws BossEntity with a BossModel and returns 15 from both light
 * hooks regardless of position. The texture path is repeated in m_5478_, and getTextureLocation
 * routes GeckoLib's texture lookup through it, so both must agree with BossModel if the texture
 * moves.
 */
package com.cy4.inworld.client.entity;

import com.cy4.inworld.entity.BossEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

// Renderer for the boss entity
public class BossRenderer extends GeoEntityRenderer<BossEntity>
{
    public BossRenderer(EntityRendererProvider.Context renderManager)
    {
        super(renderManager, new BossModel());
    }

    @Override
    public ResourceLocation m_5478_(BossEntity animatable)
    {
        return new ResourceLocation("inworldexperience", "textures/entity/boss.png");
    }

    @Override
    protected int m_6086_(BossEntity entity, BlockPos pos)
    {
        // Makes entity fully lit
        return 15;
    }

    @Override
    protected int m_114508_(BossEntity entity, BlockPos pos)
    {
        // Makes entity fully lit
        return 15;
    }

    /**
     * The cast is unchecked, so any GeoAnimatable other than a BossEntity throws
     * ClassCastException here.
     */
    public ResourceLocation getTextureLocation(GeoAnimatable animatable)
    {
        return m_5478_((BossEntity) animatable);
    }
}
