/*
 * Builds and poses a zombie body that carries a screen door on its right arm. createLayer extends
 * the base zombie mesh with slightly inflated overlay boxes and with a door made of several boxes
 * hung under right_arm. The constructors then fetch that door from the baked root, so the root
 * must contain a right_arm part with a door child. Each animation pass reuses the parent's pose
 * and then decides whether the door shows, based on a per-model flag and on whether the entity's
 * screen has fallen.
 */
package com.norsarel.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ScreendoorZombieModel<T extends ScreendoorZombie> extends BasicZombieModel<T> {
    private final ModelPart door;
    /**
     * When false, the door is hidden on every frame whatever the entity state; the renderer passes
     * false for its two armor copies.
     */
    private final boolean renderDoor;
    public ScreendoorZombieModel(ModelPart root) {
        // Defaults to showing the door, as the main body model does.
        this(root, true);
    }
    public ScreendoorZombieModel(ModelPart root, boolean renderDoor) {
        super(root);
        // This lookup depends on right_arm having a door child, which createLayer adds, so the
        // root passed in must be baked from that mesh or one shaped like it.
        this.door = root.m_171324_("right_arm").m_171324_("door");
        this.renderDoor = renderDoor;
    }
    public static LayerDefinition createLayer() {
        MeshDefinition mesh = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        // The 0.25 inflation makes the jacket, sleeves and pants sit just outside the body boxes
        // beneath them, so they read as a second layer.
        CubeDeformation overlayDeformation = new CubeDeformation(0.25F);
        root.m_171599_("jacket", CubeListBuilder.m_171558_()
                .m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, overlayDeformation),
                PartPose.m_171419_(0, 0, 0));
        root.m_171599_("right_sleeve", CubeListBuilder.m_171558_()
                .m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, overlayDeformation),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // Uses the same texture offset and box size as the right sleeve, but mirrored in place:
        // the right box spans -3..1 around pivot -5, covering -8..-4, while this one spans -1..3
        // around pivot 5, covering 4..8.
        root.m_171599_("left_sleeve", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, overlayDeformation),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        root.m_171599_("right_pants", CubeListBuilder.m_171558_()
                .m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, overlayDeformation),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        root.m_171599_("left_pants", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, overlayDeformation),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // The door is hung under the existing right_arm rather than the root so that it follows
        // the arm's swing.
        PartDefinition rightArm = root.m_171597_("right_arm");
        PartDefinition door = rightArm.m_171599_("door", CubeListBuilder.m_171558_()
                .m_171514_(28, 32).m_171488_(-8.0F, 7.2F, -0.9875F, 16.0F, 6.0F, 2.0F,
                        new CubeDeformation(0.1F))
                .m_171514_(40, 48).m_171488_(-6.0F, -9.0F, 0.0125F, 12.0F, 16.0F, 0.0F,
                        new CubeDeformation(0.1F))
                .m_171514_(28, 42).m_171488_(-8.0F, -11.2F, -0.9875F, 16.0F, 2.0F, 2.0F,
                        new CubeDeformation(0.1F))
                .m_171514_(32, 46).m_171488_(6, -9, -0.9875f, 2, 16, 2, new CubeDeformation(0.1F))
                .m_171514_(19, 58).m_171488_(6, 0, -1.9875F, 2, 2, 4, new CubeDeformation(-0.2F))
                .m_171514_(22, 54).m_171488_(6, 0, 1.6125F, 2, 2, 1, new CubeDeformation(0.1F))
                .m_171514_(12, 56).m_171488_(6, 0, -2.6875F, 2, 2, 1, new CubeDeformation(0.1F)),
                PartPose.m_171423_(5F, 11F, -3.0125F, 1.5708F, 0F, 0F));
        // Adds a nested post with its own pose that shares the texture region (32, 46) with the
        // door's other 2x16x2 post at x 6..8; around pivot -7 its box spans -8..-6, on the
        // opposite edge.
        door.m_171599_("cube_r1", CubeListBuilder.m_171558_()
                        .m_171514_(32, 46).m_171488_(-1.0F, -8.0F, -1.0F, 2.0F, 16.0F, 2.0F,
                                new CubeDeformation(0.1F)),
                PartPose.m_171423_(-7.0F, -1.0F, 0.0125F, 0.0F, 3.1416F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 64);
    }
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Recomputed on every call after the parent pose is set, so a fallen screen hides the door
        // on the next frame; for example, renderDoor true with isScreenFallen true gives false.
        door.f_104207_ = renderDoor && !entity.isScreenFallen();
    }
}
