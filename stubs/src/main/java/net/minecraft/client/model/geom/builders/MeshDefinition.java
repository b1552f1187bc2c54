// Stand-in for Minecraft's MeshDefinition (not the real game): the root of a part tree.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.ZERO);

    public MeshDefinition() {
    }

    public PartDefinition m_171576_() {
        return root;
    }
}
