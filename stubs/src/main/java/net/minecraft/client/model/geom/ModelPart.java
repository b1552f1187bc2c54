// Stand-in for Minecraft's ModelPart (not the real game): a posed box tree that emits quads when rendered.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float f_104203_;
    public float yRot;
    public float zRot;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    /** Host-internal: built by PartDefinition when a layer is baked. */
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** Host-internal: sets the pose and remembers it for resetPose. */
    public void setInitialPose(PartPose pose) {
        initialPose = pose;
        m_233569_();
    }

    public void m_233569_() {
        x = initialPose.x;
        y = initialPose.y;
        z = initialPose.z;
        f_104203_ = initialPose.xRot;
        yRot = initialPose.yRot;
        zRot = initialPose.zRot;
        xScale = 1.0F;
        yScale = 1.0F;
        zScale = 1.0F;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /** Host-internal. */
    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    /** Host-internal: the named children. */
    public Map<String, ModelPart> children() {
        return children;
    }

    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    /** Host-internal: animation targets. */
    public void offsetPos(Vector3f v) {
        x += v.x();
        y += v.y();
        z += v.z();
    }

    public void offsetRotation(Vector3f v) {
        f_104203_ += v.x();
        yRot += v.y();
        zRot += v.z();
    }

    public void offsetScale(Vector3f v) {
        xScale += v.x();
        yScale += v.y();
        zScale += v.z();
    }

    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (f_104203_ != 0 || yRot != 0 || zRot != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, f_104203_));
        }
        if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
            poseStack.m_85841_(xScale, yScale, zScale);
        }
    }

    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay,
                          float r, float g, float b, float a) {
        if (!f_104207_ || (cubes.isEmpty() && children.isEmpty())) {
            return;
        }
        poseStack.m_85836_();
        m_104299_(poseStack);
        PoseStack.Pose pose = poseStack.m_85850_();
        for (Cube cube : cubes) {
            cube.render(pose, buffer, light, overlay, r, g, b, a);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }

    /** Host-internal: one box with texture offset, in 1/16 block units. */
    public static final class Cube {
        private static final int[][] FACES = {
            {0, 4, 5, 1}, {3, 2, 6, 7}, {0, 1, 2, 3}, {5, 4, 7, 6}, {4, 0, 3, 7}, {1, 5, 6, 2}
        };
        private static final float[][] NORMALS = {
            {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}
        };
        private final float minX;
        private final float minY;
        private final float minZ;
        private final float maxX;
        private final float maxY;
        private final float maxZ;
        private final float u;
        private final float v;
        private final float texWidth;
        private final float texHeight;
        private final boolean mirror;

        public Cube(float x, float y, float z, float w, float h, float d, float grow,
                    int u, int v, boolean mirror, float texWidth, float texHeight) {
            this.minX = x - grow;
            this.minY = y - grow;
            this.minZ = z - grow;
            this.maxX = x + w + grow;
            this.maxY = y + h + grow;
            this.maxZ = z + d + grow;
            this.u = u;
            this.v = v;
            this.mirror = mirror;
            this.texWidth = texWidth;
            this.texHeight = texHeight;
        }

        void render(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay,
                    float r, float g, float b, float a) {
            float x0 = mirror ? maxX : minX;
            float x1 = mirror ? minX : maxX;
            float[][] corners = {
                {x0, minY, minZ}, {x1, minY, minZ}, {x1, maxY, minZ}, {x0, maxY, minZ},
                {x0, minY, maxZ}, {x1, minY, maxZ}, {x1, maxY, maxZ}, {x0, maxY, maxZ}
            };
            Matrix4f matrix = pose.m_252922_();
            Matrix3f normal = pose.m_252943_();
            float[][] uvs = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
            float du = (maxX - minX) / texWidth;
            float dv = (maxY - minY) / texHeight;
            // Every face in this stub samples one rectangle at the texture offset, sized by the
            // grown width and height. Minecraft lays the six faces out in a net around the offset,
            // using the ungrown width, height and depth.
            for (int f = 0; f < FACES.length; f++) {
                for (int i = 0; i < 4; i++) {
                    float[] c = corners[FACES[f][i]];
                    buffer.m_252986_(matrix, c[0] / 16.0F, c[1] / 16.0F, c[2] / 16.0F)
                            .m_6122_((int) (r * 255), (int) (g * 255), (int) (b * 255), (int) (a * 255))
                            .m_7421_(u / texWidth + uvs[i][0] * du, v / texHeight + uvs[i][1] * dv)
                            .m_86008_(overlay)
                            .m_85969_(light)
                            .m_252939_(normal, NORMALS[f][0], NORMALS[f][1], NORMALS[f][2])
                            .m_5752_();
                }
            }
        }
    }
}
