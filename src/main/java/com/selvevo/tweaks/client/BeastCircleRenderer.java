/*
 * After each living entity renders, draws a flat square of the circle texture on the ground
 * beneath it. The tier parsed from the entity's custom name decides whether to draw and which
 * colour to use. The entity must also pass AlexBeastRules.eligible and the two state checks. Each
 * frame writes two quads over the same corners with opposite winding.
 */
package com.selvevo.tweaks.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selvevo.tweaks.beasts.AlexBeastRules;
import com.selvevo.tweaks.beasts.BeastPresentation;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws a rune circle under every cultivated Alex beast each frame, coloured
 * from the beast's own tier.
 */
@Mod.EventBusSubscriber(modid = "selvevo_tweaks", value = Dist.CLIENT)
public final class BeastCircleRenderer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("selvevo_tweaks",
            "textures/entity/cultivation_circle.png");

    @SubscribeEvent
    public static void render(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        int tier = BeastPresentation.tier(entity);
        // Unstamped names, including those of Mortal beasts, read as tier 0, so those entities get
        // no circle.
        if (tier == 0 || !AlexBeastRules.eligible(entity) || !entity.m_6084_() || entity.m_20145_()) {
            return;
        }
        // Slightly wider than the body, centred at the feet (pose origin).
        float halfWidth = Math.max(0.55F, Math.min(3.0F, entity.m_20205_() * 0.85F));
        // The half-width is 0.85 of the body width, clamped to 0.55–3.0. A width of 2 gives 1.7,
        // which makes a 3.4-block square, and a width of 0.5 gives 0.425, which is raised to 0.55.
        PoseStack.Pose pose = event.getPoseStack().m_85850_();
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normal = pose.m_252943_();
        VertexConsumer consumer = event.getMultiBufferSource().m_6299_(
                RenderType.m_234338_(TEXTURE));
        // color clamps the tier to 0–10, although tier only returns 1–10 here.
        int rgb = BeastPresentation.color(tier);
        // Corners and UVs run in step around the square, so the texture covers it exactly once.
        point(consumer, matrix, normal, -halfWidth, -halfWidth, 0, 0, rgb);
        point(consumer, matrix, normal, -halfWidth, halfWidth, 0, 1, rgb);
        point(consumer, matrix, normal, halfWidth, halfWidth, 1, 1, rgb);
        point(consumer, matrix, normal, halfWidth, -halfWidth, 1, 0, rgb);
        // Reversed winding, so the ring shows from both sides.
        point(consumer, matrix, normal, halfWidth, -halfWidth, 1, 0, rgb);
        point(consumer, matrix, normal, halfWidth, halfWidth, 1, 1, rgb);
        point(consumer, matrix, normal, -halfWidth, halfWidth, 0, 1, rgb);
        point(consumer, matrix, normal, -halfWidth, -halfWidth, 0, 0, rgb);
    }

    /**
     * Unpacks rgb as 0xRRGGBB, so 0x33DBB3 becomes 51, 219, 179. The normal is +Y, carried through
     * the pose's normal matrix.
     */
    private static void point(VertexConsumer consumer, Matrix4f matrix, Matrix3f normal, float x, float z,
                              float u, float v, int rgb) {
        // Slightly above the ground, full-bright, with a fixed alpha.
        consumer.m_252986_(matrix, x, 0.025F, z)
                .m_6122_((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, 210)
                .m_7421_(u, v).m_86008_(OverlayTexture.f_118083_)
                .m_85969_(LightTexture.f_109883_).m_252939_(normal, 0, 1, 0).m_5752_();
    }
}
