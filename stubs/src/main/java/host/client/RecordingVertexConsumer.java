// Stand-in host class (not the real game): a vertex consumer that records what was drawn into it.
package host.client;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.RenderType;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RecordingVertexConsumer implements VertexConsumer {
    public final RenderType renderType;
    /** Transformed positions of the finished vertices. */
    public final List<Vector3f> positions = new ArrayList<>();
    private Vector3f current;

    public RecordingVertexConsumer(RenderType renderType) {
        this.renderType = renderType;
    }

    public int vertexCount() {
        return positions.size();
    }

    @Override
    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        current = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    /**
     * Colour, texture coordinate, overlay, light and normal arguments are ignored here; each
     * finished vertex keeps only its transformed position.
     */
    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int overlay) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int light) {
        return this;
    }

    @Override
    public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    @Override
    public void m_5752_() {
        if (current == null) {
            throw new IllegalStateException("endVertex without a vertex position");
        }
        positions.add(current);
        current = null;
    }
}
