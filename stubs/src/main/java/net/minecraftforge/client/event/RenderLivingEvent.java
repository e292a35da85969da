// Stand-in for Forge's RenderLivingEvent, which an entity renderer posts.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M> extends Event {
    private final T entity;
    private final PoseStack poseStack;
    private final MultiBufferSource buffers;

    /**
     * Unlike Forge's, this event carries no renderer, partial tick or packed light.
     */
    protected RenderLivingEvent(T entity, PoseStack poseStack, MultiBufferSource buffers) {
        this.entity = entity;
        this.poseStack = poseStack;
        this.buffers = buffers;
    }

    public T getEntity() { return entity; }
    public PoseStack getPoseStack() { return poseStack; }
    public MultiBufferSource getMultiBufferSource() { return buffers; }

    public static class Post<T extends LivingEntity, M> extends RenderLivingEvent<T, M> {
        public Post(T entity, PoseStack poseStack, MultiBufferSource buffers) {
            super(entity, poseStack, buffers);
        }
    }
}
