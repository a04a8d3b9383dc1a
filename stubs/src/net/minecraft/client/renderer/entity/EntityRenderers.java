// Stand-in for EntityRenderers: providers by entity type; get builds each renderer once.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new HashMap<>();

	public static <T extends Entity> void m_174036_(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
		RENDERERS.remove(type);
	}

	/** The renderer for the type, or null if none is registered. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> EntityRenderer<T> get(EntityType<? extends T> type) {
		EntityRendererProvider<?> p = PROVIDERS.get(type);
		return p == null ? null : (EntityRenderer<T>) RENDERERS.computeIfAbsent(type, t -> p.m_174009_(new EntityRendererProvider.Context()));
	}
}
