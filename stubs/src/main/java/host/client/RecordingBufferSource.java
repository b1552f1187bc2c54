// Stand-in host class (not the real game): a buffer source that records every buffer asked for.
package host.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class RecordingBufferSource implements MultiBufferSource {
    /** One entry per getBuffer call, in order. */
    public final List<RecordingVertexConsumer> draws = new ArrayList<>();

    @Override
    public VertexConsumer m_6299_(RenderType renderType) {
        RecordingVertexConsumer consumer = new RecordingVertexConsumer(renderType);
        draws.add(consumer);
        return consumer;
    }
}
