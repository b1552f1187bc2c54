package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Basic zombie body for the flag zombie; the flag itself is a separate Flag model that the
 * renderer draws on the right arm.
 */
public class BasicZombieFlagModel<T extends BasicZombieFlag> extends BasicZombieModel<T> {

    public BasicZombieFlagModel(ModelPart root) {
        super(root);
    }

    /**
     * Same geometry as the basic zombie, so the flag variant shares its mesh and texture layout.
     */
    public static LayerDefinition createLayer() {
        return BasicZombieModel.createLayer();
    }
}
