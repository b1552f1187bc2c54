// Stand-in for Minecraft's CubeDeformation (not the real game): how much a box grows on each side.
package net.minecraft.client.model.geom.builders;

/**
 * One growth for every axis; Minecraft's varies per axis.
 */
public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);

    /** Host-internal: growth in 1/16 block units. */
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
