// Stand-in for Minecraft's HierarchicalModel (not the real game): one root part, keyframe animations by bone name.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Optional;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private final Vector3f animationCache = new Vector3f();

    public HierarchicalModel() {
    }

    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                        float r, float g, float b, float a) {
        m_142109_().m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }

    /** Host-internal: the part with this name anywhere under the root (or the root itself). */
    public Optional<ModelPart> findPart(String name) {
        if (name.equals("root")) {
            return Optional.of(m_142109_());
        }
        return findIn(m_142109_(), name);
    }

    private static Optional<ModelPart> findIn(ModelPart part, String name) {
        if (part.hasChild(name)) {
            return Optional.of(part.m_171324_(name));
        }
        for (ModelPart child : part.children().values()) {
            Optional<ModelPart> found = findIn(child, name);
            if (found.isPresent()) {
                return found;
            }
        }
        return Optional.empty();
    }

    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        m_233385_(state, definition, ageInTicks, 1.0F);
    }

    protected void m_233385_(AnimationState state, AnimationDefinition definition, float ageInTicks, float speed) {
        if (state.m_216984_()) {
            // This stub recomputes elapsed time from the start tick on each call, so a speed
            // change rescales all time since the start. Minecraft accumulates time tick by tick,
            // so a new speed applies only from then on.
            long elapsedMillis = (long) ((ageInTicks - state.getStartTick()) * speed * 50.0F);
            KeyframeAnimations.animate(this, definition, Math.max(0L, elapsedMillis), 1.0F, animationCache);
        }
    }
}
