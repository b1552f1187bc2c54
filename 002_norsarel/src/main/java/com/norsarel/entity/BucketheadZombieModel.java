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
 * Adds a bucket to the head. Its visibility depends on a per-instance flag and on the entity's
 * isBucketFallen state.
 */
public class BucketheadZombieModel<T extends BucketheadZombie> extends BasicZombieModel<T> {
    private static final float BUCKET_X_OFFSET = -0.5525F;
    private static final float BUCKET_Y_OFFSET = -7.6875F;
    private static final float BUCKET_Z_OFFSET = 0.2048F;
    private static final float BUCKET_X_ROT = 0.1309F;
    private static final float BUCKET_Z_ROT = -3.1416F;

    private final ModelPart bucket;
    /**
     * When this is false, this model never shows the bucket. The renderer uses false for the
     * armor-layer instances so the bucket is drawn only once.
     */
    private final boolean renderBucket;

    public BucketheadZombieModel(ModelPart root) {
        this(root, true);
    }

    public BucketheadZombieModel(ModelPart root, boolean renderBucket) {
        super(root);
        // Both parts must exist in the baked root, so any layer fed to this model must be built by
        // createLayer.
        this.bucket = root.m_171324_("head").m_171324_("bucket");
        this.renderBucket = renderBucket;
    }

    /**
     * Same geometry as the flag model's layer. The bucket and handle must keep the names that the
     * constructor fetches.
     */
    public static LayerDefinition createLayer() {
        MeshDefinition meshdefinition = ZombieModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The 0.25 inflation keeps the outer clothing just outside the body cubes.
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
        PartDefinition head = partdefinition.m_171597_("head");
        PartDefinition bucket = head.m_171599_("bucket",
                CubeListBuilder.m_171558_()
                        .m_171514_(28, 49).m_171488_(-5.0475F, -1.5108F, -4.4787F, 9.0F, 6.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(5, 48).m_171488_(-4.5475F, 4.4892F, -3.9787F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
                        .m_171514_(24, 36).m_171488_(-5.5475F, -3.5108F, -4.9787F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(BUCKET_X_OFFSET, BUCKET_Y_OFFSET, BUCKET_Z_OFFSET, BUCKET_X_ROT, 0.0F, BUCKET_Z_ROT));
        // The handle is a child of the bucket, so hiding the bucket also hides the handle.
        bucket.m_171599_("handle",
                CubeListBuilder.m_171558_().m_171514_(60, 51)
                        .m_171488_(1.8053F, -4.8563F, 0.1503F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(60, 51)
                        .m_171488_(-7.1947F, -4.8563F, 0.1503F, 1.0F, 4.5F, 1.0F, new CubeDeformation(0.0F))
                        .m_171514_(5, 62)
                        .m_171488_(-7.1947F, -5.8563F, 0.1503F, 10.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(1.6425F, -2.1625F, 0.0143F, 0.7908F, -0.0477F, 0.0302F));
        // UV coordinates above assume a 64x64 texture.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T zombie, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(zombie, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // This is reassigned on every setup in both directions, so a shared model never keeps
        // stale visibility. A fallen bucket disappears on the next frame.
        this.bucket.f_104207_ = this.renderBucket && !zombie.isBucketFallen();
    }
}
