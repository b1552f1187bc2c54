package com.norsarel.entity;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Conehead body for the flag-carrying conehead; the flag is drawn by the renderer on the right
 * arm.
 */
public class ConeheadZombieFlagModel<T extends ConeheadZombieFlag> extends ConeheadZombieModel<T> {

    /**
     * Every layer baked through this constructor, armor layers included, must contain a head part
     * with a cone child, because the parent constructor looks it up.
     */
    public ConeheadZombieFlagModel(ModelPart root) {
        // Defaults to drawing the cone, as BucketheadZombieFlagModel does with its bucket.
        super(root, true);
    }

    public static LayerDefinition createLayer() {
        // Reuses the plain conehead mesh, so the three flag layer locations can be registered with
        // this same definition.
        return ConeheadZombieModel.createLayer();
    }
}
