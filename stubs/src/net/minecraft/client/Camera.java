// Stand-in for Camera: placed at the camera entity's eyes with its rotation.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
	private Vec3 position = new Vec3(0, 0, 0);
	private final Quaternionf rotation = new Quaternionf();

	/** Stand-in for setup: follow the entity. */
	public void standInSetup(Entity e) {
		position = e.m_146892_();
		rotation.rotationYXZ(-e.m_146908_() * (float) (Math.PI / 180), e.m_146909_() * (float) (Math.PI / 180), 0);
	}

	public Vec3 m_90583_() { return position; }
	public Quaternionf m_253121_() { return rotation; }
}
