/*
 * Player model over any LivingEntity, built from a root part with false passed as the superclass's
 * second constructor argument.
 */
package com.cy4.inworld.client.entity;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class AIModel<T extends LivingEntity> extends PlayerModel<T> {

    public AIModel(ModelPart root) {
        super(root, false);
    }

}
