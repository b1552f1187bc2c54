// Stand-in for Minecraft's Model (not the real game): something drawn with a texture's render type.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public abstract class Model {

    /** Host-internal: the render type this model draws a texture with. */
    public RenderType renderType(ResourceLocation texture) {
        // Always cutout-no-cull here; Minecraft models choose theirs.
        return RenderType.m_110458_(texture);
    }

    public abstract void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                                 float r, float g, float b, float a);
}
