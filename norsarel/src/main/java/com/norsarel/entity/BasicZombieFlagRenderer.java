/*
 * Draws BasicZombieFlag with body and armour models baked from three layer locations, using the
 * shared basic_zombie texture. A render layer also draws a separately baked Flag model with its
 * own texture. It is positioned by one part of the parent model and posed from the entity's
 * animation inputs on every frame.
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

public class BasicZombieFlagRenderer
        extends AbstractZombieRenderer<BasicZombieFlag, BasicZombieFlagModel<BasicZombieFlag>> {

    /**
     * Each of these locations must have a registered layer definition, because the constructor
     * bakes a model from each one.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie_flag"), "main");
    public static final ModelLayerLocation INNER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie_flag_inner_armor"), "main");
    public static final ModelLayerLocation OUTER_ARMOR_LAYER = new ModelLayerLocation(
            new ResourceLocation("norsarel", "basic_zombie_flag_outer_armor"), "main");
    private static final ResourceLocation TEXTURE = new ResourceLocation("norsarel", "textures/entity/basic_zombie.png");
    private static final ResourceLocation FLAG_TEXTURE = new ResourceLocation("norsarel", "textures/entity/flag.png");

    private final Flag<BasicZombieFlag> flagModel;

    public BasicZombieFlagRenderer(EntityRendererProvider.Context context) {
        super(context,
                new BasicZombieFlagModel<>(context.m_174023_(LAYER)),
                new BasicZombieFlagModel<>(context.m_174023_(INNER_ARMOR_LAYER)),
                new BasicZombieFlagModel<>(context.m_174023_(OUTER_ARMOR_LAYER)));

        // Baked once and reused by the layer for every entity, which is why the layer poses it
        // again before each draw.
        this.flagModel = new Flag<>(context.m_174023_(Flag.LAYER_LOCATION));

        this.m_115326_(new RenderLayer<BasicZombieFlag, BasicZombieFlagModel<BasicZombieFlag>>(this) {
            @Override
            public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                               BasicZombieFlag entity, float limbSwing, float limbSwingAmount,
                               float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                // This push and the pop below must pair; without them the part transform would
                // carry into whatever is drawn after this layer.
                poseStack.m_85836_();
                // Applying f_102811_'s transform makes the flag follow that part of the zombie
                // model as it animates.
                this.m_117386_().f_102811_.m_104299_(poseStack);
                // The flag is drawn from its own buffer and texture, not the body texture returned
                // by m_5478_.
                VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(FLAG_TEXTURE));
                flagModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                // The four 1.0F values are colour and alpha multipliers, so the flag texture is
                // drawn unchanged.
                flagModel.m_7695_(poseStack, vertexConsumer, packedLight,
                        OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
                poseStack.m_85849_();
            }
        });
    }

    /**
     * The flag variant reuses the plain zombie's body texture; the flag texture is bound only
     * inside the layer.
     */
    @Override
    public ResourceLocation m_5478_(BasicZombieFlag entity) {
        return TEXTURE;
    }
}
