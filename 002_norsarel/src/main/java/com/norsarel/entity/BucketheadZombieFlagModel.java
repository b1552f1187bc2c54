package com.norsarel.entity;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Model for the flag-carrying buckethead. It reuses BucketheadZombieModel, and its one-argument
 * constructor passes true, so every instance (main and armor layers) may show the bucket.
 */
public class BucketheadZombieFlagModel<T extends BucketheadZombie> extends BucketheadZombieModel<T> {
    /**
     * These pose values match BucketheadZombieModel's. Change both sets together, or the flag and
     * plain variants will wear the bucket differently.
     */
    private static final float BUCKET_X_OFFSET = -0.5525F;
    private static final float BUCKET_Y_OFFSET = -7.6875F;
    private static final float BUCKET_Z_OFFSET = 0.2048F;
    private static final float BUCKET_X_ROT = 0.1309F;
    /**
     * This is about -pi radians, which turns the bucket upside down around Z so the open rim faces
     * the head.
     */
    private static final float BUCKET_Z_ROT = -3.1416F;

    public BucketheadZombieFlagModel(ModelPart root) {
        super(root);
    }

    /**
     * Builds the 64x64 mesh. The part names "head" and "bucket" must stay as they are, because the
     * BucketheadZombieModel constructor looks them up by name.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Outer cubes are inflated by 0.25 so they sit just outside the body cubes instead of
        // overlapping their faces.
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
        // The bucket hangs off the existing head part, so it turns and nods with the head.
        PartDefinition head = partdefinition.m_171597_("head");
        PartDefinition bucket = head.m_171599_("bucket",
                CubeListBuilder.m_171558_().m_171514_(28, 49).m_171481_(-5.0475F, -1.5108F, -4.4787F, 9.0F, 6.0F, 9.0F)
                        .m_171514_(5, 48).m_171481_(-4.5475F, 4.4892F, -3.9787F, 8.0F, 2.0F, 8.0F)
                        .m_171514_(24, 36).m_171481_(-5.5475F, -3.5108F, -4.9787F, 10.0F, 2.0F, 10.0F),
                PartPose.m_171423_(BUCKET_X_OFFSET, BUCKET_Y_OFFSET, BUCKET_Z_OFFSET, BUCKET_X_ROT, 0.0F, BUCKET_Z_ROT));
        // The handle is a child of the bucket, so it inherits the bucket's offset and flip and is
        // hidden whenever the bucket is.
        bucket.m_171599_("handle",
                CubeListBuilder.m_171558_().m_171514_(60, 51).m_171481_(1.8053F, -4.8563F, 0.1503F, 1.0F, 4.5F, 1.0F)
                        .m_171514_(60, 51).m_171481_(-7.1947F, -4.8563F, 0.1503F, 1.0F, 4.5F, 1.0F)
                        .m_171514_(5, 62).m_171481_(-7.1947F, -5.8563F, 0.1503F, 10.0F, 1.0F, 1.0F),
                PartPose.m_171423_(1.6425F, -2.1625F, 0.0143F, 0.7908F, -0.0477F, 0.0302F));
        // This texture size must match the texture the renderer binds, or every UV origin above
        // lands in the wrong place.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }
}
