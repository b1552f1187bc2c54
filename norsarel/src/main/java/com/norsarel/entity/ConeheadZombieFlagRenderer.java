/*
 * Draws the conehead flag zombie with the standard zombie renderer. The body and both armor models
 * come from three norsarel layers, and every entity gets the conehead_zombie.png texture. The
 * constructor adds one render layer that draws a Flag model baked from Flag.LAYER_LOCATION. On
 * each call that layer passes the pose stack through the body model's f_102811_ part and draws the
 * flag from flag.png with the entity's packedLight.
 */
package com.norsarel.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.AbstractZombieRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class ConeheadZombieFlagRenderer extends AbstractZombieRenderer<ConeheadZombieFlag, ConeheadZombieFlagModel<ConeheadZombieFlag>> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "conehead_zombie_flag"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "conehead_zombie_flag_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "conehead_zombie_flag_outer_armor"), "main");

    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel",
            "textures/entity/conehead_zombie.png");
    private static final ResourceLocation FLAG_TEXTURE = new ResourceLocation("norsarel",
            "textures/entity/flag.png");

    private final Flag<ConeheadZombieFlag> flagModel;

    public ConeheadZombieFlagRenderer(EntityRendererProvider.Context context) {
        super(context,
                new ConeheadZombieFlagModel<>(context.m_174023_(LAYER)),
                new ConeheadZombieFlagModel<>(context.m_174023_(INNER_ARMOR_LAYER)),
                new ConeheadZombieFlagModel<>(context.m_174023_(OUTER_ARMOR_LAYER)));
        // The field is set before m_115326_ adds the layer, so the layer never reads it
        // unassigned. One flag model is shared by every entity this renderer draws.
        this.flagModel = new Flag<>(context.m_174023_(Flag.LAYER_LOCATION));
        this.m_115326_(new RenderLayer<ConeheadZombieFlag, ConeheadZombieFlagModel<ConeheadZombieFlag>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                    ConeheadZombieFlag entity, float limbSwing, float limbSwingAmount,
                    float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // m_85836_ and the closing m_85849_ enclose the flag's changes to poseStack, so
                // they stay out of anything drawn after this layer.
                poseStack.m_85836_();
                this.m_117386_().f_102811_.m_104299_(poseStack);
                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(FLAG_TEXTURE));
                // The flag model gets the same limb, age and head values as the body, so any
                // motion it derives from them matches the zombie.
                flagModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                flagModel.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            }
        });
    }

    /**
     * TEXTURE is fixed, so the body looks the same whatever the entity's cone state.
     */
    @Override
    public ResourceLocation m_5478_(ConeheadZombieFlag entity) {
        return TEXTURE;
    }
}
