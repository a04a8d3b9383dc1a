// Stand-in for GeckoLib's GeoEntityRenderer: each render runs the entity's controllers and records the animation chosen.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;

/**
 * Renders no model: it only runs controllers, records the result and binds the texture before the
 * plain entity render.
 */
public abstract class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    /** Stand-in: the animation each entity rendered this frame plays ("stopped" if none); cleared at each frame's start. */
    public static final Map<Entity, String> animations = new LinkedHashMap<>();
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        for (AnimationController<T> c : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.m_19879_()).getControllers()) {
            RawAnimation a = c.process(new AnimationState<>());
            animations.put(entity, a == null ? "stopped" : a.toString());
        }
        RenderSystem.m_157456_(0, model.getTextureResource(entity));
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, packedLight);
    }
}
