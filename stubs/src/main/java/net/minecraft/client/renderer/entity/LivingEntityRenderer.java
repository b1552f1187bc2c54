// Stand-in for Minecraft's LivingEntityRenderer (not the real game): poses the model, draws it, then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>>
        extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    @Override
    public M getModel() {
        return model;
    }

    protected final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack,
                        MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        float ageInTicks = entity.f_19797_ + partialTick;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
        m_7546_(entity, poseStack, partialTick);
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_252880_(0.0F, -1.501F, 0.0F);
        // Limb swing, head yaw and pitch are fixed at zero here, where Minecraft derives them from
        // the walk animation and head rotation.
        model.m_6973_(entity, 0.0F, 0.0F, ageInTicks, 0.0F, 0.0F);
        VertexConsumer buffer = buffers.m_6299_(model.renderType(m_5478_(entity)));
        // Always the no-overlay value, unlike Minecraft, which picks overlay coordinates that tint
        // hurt or dying entities red.
        model.m_7695_(poseStack, buffer, light, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, buffers, light, entity, 0.0F, 0.0F, partialTick, ageInTicks, 0.0F, 0.0F);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
    }
}
