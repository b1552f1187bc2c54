// Stand-in for Minecraft's AgeableListModel (not the real game): renders a list of parts.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {

    /** Host-internal: the parts drawn, in order. */
    protected Iterable<ModelPart> allParts() {
        return List.of();
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                        float r, float g, float b, float a) {
        // No baby scaling here, unlike Minecraft.
        for (ModelPart part : allParts()) {
            part.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        }
    }
}
