// Stand-in for Minecraft's PartDefinition (not the real game): a named part with boxes, pose and children.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final CubeListBuilder cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(CubeListBuilder cubes, PartPose pose) {
        this.cubes = cubes;
        this.pose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        PartDefinition child = new PartDefinition(cubes, pose);
        // In this stub, replacing a child drops that child's own children; Minecraft copies them
        // into the new definition.
        children.put(name, child);
        return child;
    }

    public PartDefinition m_171597_(String name) {
        return children.get(name);
    }

    /** Host-internal: builds the ModelPart tree. */
    public ModelPart bake(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        for (Map.Entry<String, PartDefinition> e : children.entrySet()) {
            baked.put(e.getKey(), e.getValue().bake(texWidth, texHeight));
        }
        ModelPart part = new ModelPart(cubes.bake(texWidth, texHeight), baked);
        part.setInitialPose(pose);
        return part;
    }
}
