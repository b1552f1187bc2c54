// Stand-in for Minecraft's AbstractZombieModel (not the real game): a humanoid holding its arms forward.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

public abstract class AbstractZombieModel<T extends Monster> extends HumanoidModel<T> {

    protected AbstractZombieModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        float bob = (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        // In this stub both arms stay at −π/2 plus this bob, whatever the zombie's aggression or
        // attack progress; Minecraft raises them by both.
        f_102811_.f_104203_ = (float) (-Math.PI / 2) + bob;
        leftArm.f_104203_ = (float) (-Math.PI / 2) - bob;
    }
}
