// Stand-in for Minecraft's KeyframeAnimations (not the real game): vector helpers and keyframe sampling.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;
import net.minecraft.client.model.HierarchicalModel;
import org.joml.Vector3f;

public class KeyframeAnimations {

    /** Host-internal: poses the model's parts as the definition says at elapsedMillis. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis,
                               float scale, Vector3f cache) {
        float seconds = elapsedMillis / 1000.0F;
        // The game takes the remainder even for a zero length, giving NaN; here such an animation
        // is not wrapped.
        if (definition.looping() && definition.lengthInSeconds() > 0) {
            seconds = seconds % definition.lengthInSeconds();
        }
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            var part = model.findPart(bone.getKey());
            if (part.isEmpty()) {
                continue;
            }
            for (AnimationChannel channel : bone.getValue()) {
                Keyframe[] keyframes = channel.keyframes();
                if (keyframes.length == 0) {
                    continue;
                }
                int current = 0;
                for (int i = 0; i < keyframes.length; i++) {
                    if (keyframes[i].timestamp() <= seconds) {
                        current = i;
                    }
                }
                int next = Math.min(keyframes.length - 1, current + 1);
                float alpha = 0.0F;
                if (next != current) {
                    float span = keyframes[next].timestamp() - keyframes[current].timestamp();
                    alpha = span > 0 ? (seconds - keyframes[current].timestamp()) / span : 0.0F;
                    alpha = Math.max(0.0F, Math.min(1.0F, alpha));
                }
                keyframes[next].interpolation().apply(cache, alpha, keyframes, current, next, scale);
                channel.target().apply(part.get(), cache);
            }
        }
    }

    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }

    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f((float) Math.toRadians(x), (float) Math.toRadians(y), (float) Math.toRadians(z));
    }
}
