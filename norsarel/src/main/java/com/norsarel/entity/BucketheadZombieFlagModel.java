/*
 * Builds the layer for the flag-carrying bucket-head zombie and reuses BucketheadZombieModel for
 * construction and per-frame posing. createLayer starts from the ZombieModel mesh and adds outer
 * jacket, sleeve and pants parts inflated by 0.25. It then hangs a three-box bucket under the head
 * and a three-box handle under the bucket, on a 64 by 64 texture. The constructor goes through the
 * parent's one-argument constructor, which keeps renderBucket true and looks up "bucket" under
 * "head", so this layer must keep those two part names.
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

public class BucketheadZombieFlagModel<T extends BucketheadZombie> extends BucketheadZombieModel<T> {
    /**
     * Pose of the bucket relative to the head. BUCKET_Z_ROT of -3.1416 radians is a half turn
     * about z, so the boxes below appear flipped from their listed y offsets.
     */
    private static final float BUCKET_X_OFFSET = -0.5525F;
    private static final float BUCKET_Y_OFFSET = -7.6875F;
    private static final float BUCKET_Z_OFFSET = 0.2048F;
    private static final float BUCKET_X_ROT = 0.1309F;
    private static final float BUCKET_Z_ROT = -3.1416F;

    public BucketheadZombieFlagModel(ModelPart root) {
        super(root);
    }

    // Defines the model layer for the flag-carrying Bucket Head Zombie.
    // This method constructs the {@link LayerDefinition} using the same base zombie mesh
    // as other zombie variants and extends it with a bucket and handle mounted on the head.
    public static LayerDefinition createLayer() {
        // The base mesh supplies the "head" part that m_171597_ looks up further down. Without it,
        // there is nothing to attach the bucket to.
        MeshDefinition meshDefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partDefinition = meshDefinition.m_171576_();
        // A 0.25 inflation makes each overlay box stand 0.25 proud of every face of the body box
        // it covers. For example, the 8x12x4 jacket renders as 8.5x12.5x4.5.
        CubeDeformation cubeOuter = new CubeDeformation(0.25F);
        partDefinition.m_171599_("jacket",
                CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partDefinition.m_171599_("right_sleeve",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // The left sleeve and left pants reuse the texture offsets of their right counterparts
        // (40,16 and 0,16), with m_171480_ called before the box is added.
        partDefinition.m_171599_("left_sleeve",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        partDefinition.m_171599_("right_pants",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partDefinition.m_171599_("left_pants",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        PartDefinition head = partDefinition.m_171597_("head");
        // Textures come from offsets (28,49), (5,48) and (24,36). Unlike BucketheadZombieModel,
        // these boxes are added with m_171481_ and no explicit CubeDeformation.
        head.m_171599_(
                "bucket",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 49)
                        .m_171481_(
                                -5.0475F,
                                -1.5108F,
                                -4.4787F,
                                9.0F,
                                6.0F,
                                9.0F
                        )
                        .m_171514_(5, 48)
                        .m_171481_(
                                -4.5475F,
                                4.4892F,
                                -3.9787F,
                                8.0F,
                                2.0F,
                                8.0F
                        )
                        .m_171514_(24, 36)
                        .m_171481_(
                                -5.5475F,
                                -3.5108F,
                                -4.9787F,
                                10.0F,
                                2.0F,
                                10.0F
                        ),
                PartPose.m_171423_(
                        BUCKET_X_OFFSET,
                        BUCKET_Y_OFFSET,
                        BUCKET_Z_OFFSET,
                        BUCKET_X_ROT,
                        0.0F,
                        BUCKET_Z_ROT
                )
        );

        PartDefinition bucket = head.m_171597_("bucket");
        // The handle is a child of the bucket, so it inherits the bucket's offset and half turn
        // before its own pose. The two 1x4.5x1 uprights start at x 1.8053 and -7.1947. The 10x1x1
        // bar runs from -7.1947 to 2.8053 and spans y -5.8563 to -4.8563, so it sits directly on
        // top of both uprights.
        bucket.m_171599_(
                "handle",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 51)
                        .m_171481_(1.8053F, -4.8563F, 0.1503F, 1, 4.5F, 1)
                        .m_171514_(60, 51)
                        .m_171481_(-7.1947F, -4.8563F, 0.1503F, 1, 4.5F, 1)
                        .m_171514_(5, 62)
                        .m_171481_(-7.1947F, -5.8563F, 0.1503F, 10, 1, 1),
                PartPose.m_171423_(
                        1.6425F,
                        -2.1625F,
                        0.0143F,
                        0.7908F,
                        -0.0477F,
                        0.0302F
                )
        );

        // Every texture offset above must fit the 64 by 64 size. The 10x1x1 bar at (5,62) needs
        // d+h = 2 rows and 2*(w+d) = 22 columns, ending exactly at row 64 and column 27.
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }
}
