/*
 * GeckoLib model for BossEntity that points the library at geometry, texture and animation files
 * in the inworldexperience namespace. Each getter ignores the entity passed in and builds a new
 * ResourceLocation per call, so every boss shares the same assets.
 */
package com.cy4.inworld.client.entity;

import com.cy4.inworld.entity.BossEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BossModel extends GeoModel<BossEntity>
{
    @Override
    public ResourceLocation getModelResource(BossEntity animatable)
    {
        return new ResourceLocation("inworldexperience", "geo/boss.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BossEntity animatable)
    {
        return new ResourceLocation("inworldexperience", "textures/entity/boss.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BossEntity animatable)
    {
        return new ResourceLocation("inworldexperience", "animations/boss.animation.json");
    }
}
