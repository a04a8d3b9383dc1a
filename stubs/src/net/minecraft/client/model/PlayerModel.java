// Stand-in for PlayerModel: built from a baked part.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends EntityModel<T> {
	/**
	 * Root and slim are ignored here; vanilla builds the model's parts from the root.
	 */
	public PlayerModel(ModelPart root, boolean slim) {}
}
