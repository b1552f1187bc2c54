/*
 * Client model for the bucket-head zombie, which adds a bucket with a handle to the
 * BasicZombieModel head and hides it when needed. createLayer defines the mesh; that mesh must be
 * baked into a root that is passed to a constructor. The constructor looks up "bucket" under
 * "head" once and keeps the part. m_6973_ runs the parent posing first, then sets the bucket's
 * f_104207_ flag from renderBucket and the entity's isBucketFallen result.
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

public class BucketheadZombieModel<T extends BucketheadZombie> extends BasicZombieModel<T> {
    /**
     * These pose values match BucketheadZombieFlagModel, so both layers place the bucket
     * identically.
     */
    private static final float BUCKET_X_OFFSET = -0.5525F;
    private static final float BUCKET_Y_OFFSET = -7.6875F;
    private static final float BUCKET_Z_OFFSET = 0.2048F;
    private static final float BUCKET_X_ROT = 0.1309F;
    private static final float BUCKET_Z_ROT = -3.1416F;

    /**
     * The bucket is a child of the head, so it follows head rotation; the handle is a child of the
     * bucket and is posed relative to it.
     */
    private final ModelPart bucket;
    /**
     * Fixed at construction. When it is false, the bucket's flag is set false on every frame
     * regardless of the entity's state.
     */
    private final boolean renderBucket;

    public BucketheadZombieModel(ModelPart root) {
        // The one-argument form leaves the bucket shown except while the entity reports it fallen.
        this(root, true);
    }


    public BucketheadZombieModel(ModelPart root, boolean renderBucket) {
        super(root);
        // The root must come from a layer that defines "bucket" under "head", such as either
        // createLayer in this package. Looking it up once means each frame only writes to a stored
        // reference.
        this.bucket = root.m_171324_("head").m_171324_("bucket");
        this.renderBucket = renderBucket;
    }

    // Defines the geometry and structure of the Bucket Head Zombie model.
     // This method extends the standard {@link ZombieModel} definition by
     // adding a metallic bucket mounted on the zombie's head, including the
     // bucket body and its handle, all positioned relative to the existing
     // head part of the zombie.
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The 0.25 inflation puts the overlay parts just outside the body boxes they cover.
        CubeDeformation cubeOuter = new CubeDeformation(0.25F);
        partdefinition.m_171599_("jacket",
                CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("right_sleeve",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("left_sleeve",
                CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        partdefinition.m_171599_("right_pants",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        partdefinition.m_171599_("left_pants",
                CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, cubeOuter),
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        // The bucket is attached under the head rather than at the root, so it moves with the
        // head's rotation.
        PartDefinition head = partdefinition.m_171597_("head");

        // The three boxes stack along y without gaps: the rim runs from -3.5108 to -1.5108, the
        // body from there to 4.4892, and the narrow box from there to 6.4892. In x, the rim
        // overhangs the body by 0.5 per side and the narrow box is inset by 0.5 per side.
        head.m_171599_(
                "bucket",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 49)
                        .m_171488_(
                                -5.0475F,
                                -1.5108F,
                                -4.4787F,
                                9.0F,
                                6.0F,
                                9.0F,
                                new CubeDeformation(0.0F)
                        )
                        .m_171514_(5, 48)
                        .m_171488_(
                                -4.5475F,
                                4.4892F,
                                -3.9787F,
                                8.0F,
                                2.0F,
                                8.0F,
                                new CubeDeformation(0.0F)
                        )
                        .m_171514_(24, 36)
                        .m_171488_(
                                -5.5475F,
                                -3.5108F,
                                -4.9787F,
                                10.0F,
                                2.0F,
                                10.0F,
                                new CubeDeformation(0.0F)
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
        // Because the handle is a child of the bucket, its 0.7908 x rotation is applied on top of
        // the bucket's half turn rather than relative to the head.
        bucket.m_171599_(
                "handle",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 51)
                        .m_171488_(
                                1.8053F,
                                -4.8563F,
                                0.1503F,
                                1.0F,
                                4.5F,
                                1.0F,
                                new CubeDeformation(0.0F)

                        )
                        .m_171514_(60, 51)
                        .m_171488_(
                                -7.1947F,
                                -4.8563F,
                                0.1503F,
                                1.0F,
                                4.5F,
                                1.0F,
                                new CubeDeformation(0.0F)
                        )
                        .m_171514_(5, 62)
                        .m_171488_(
                                -7.1947F,
                                -5.8563F,
                                0.1503F,
                                10.0F,
                                1.0F,
                                1.0F,
                                new CubeDeformation(0.0F)
                        ),
                PartPose.m_171423_(
                        1.6425F,
                        -2.1625F,
                        0.0143F,
                        0.7908F,
                        -0.0477F,
                        0.0302F
                )
        );

        // The texture size is 64 by 64, the same as BucketheadZombieFlagModel, so both layers
        // share one UV layout.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    // Extends the standard zombie animation logic by toggling the visibility of the bucket
     // part, which represents the Bucket Head Zombie's headgear.
    @Override
    public void m_6973_(
            T zombie,
            float limbSwing,
            float limbSwingAmount,
            float ageInTicks,
            float netHeadYaw,
            float headPitch
    ) {
        super.m_6973_(zombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // The flag is recomputed on every call, so the bucket shows again if isBucketFallen
        // returns false later. When renderBucket is false, the bucket stays hidden no matter what
        // the entity reports.
        this.bucket.f_104207_ = renderBucket && !zombie.isBucketFallen();
    }
}
