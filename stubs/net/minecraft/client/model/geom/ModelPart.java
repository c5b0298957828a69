// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Vector4f;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, PartPose pose, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.pose = pose;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void m_104301_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay) {
        poseStack.m_85836_();
        // Only the pose's offset is applied, divided by 16; Minecraft's also applies the part's
        // rotation.
        poseStack.m_85837_(pose.x() / 16, pose.y() / 16, pose.z() / 16);
        for (float[] cube : cubes) {
            for (int axis = 0; axis < 3; axis++) {
                for (int side = 0; side < 2; side++) {
                    for (int corner = 0; corner < 4; corner++) {
                        float[] point = new float[3];
                        point[axis] = side;
                        point[(axis + 1) % 3] = corner == 1 || corner == 2 ? 1 : 0;
                        point[(axis + 2) % 3] = corner >= 2 ? 1 : 0;
                        Vector4f position = new Vector4f((cube[0] + point[0] * cube[3]) / 16, (cube[1] + point[1] * cube[4]) / 16, (cube[2] + point[2] * cube[5]) / 16, 1);
                        position.m_123607_(poseStack.m_85850_().m_85861_());
                        // Every corner gets white colour, one texture coordinate per cube and an
                        // untransformed axis normal, where Minecraft's transforms normals by the
                        // pose.
                        consumer.m_5954_(position.m_123601_(), position.m_123615_(), position.m_123616_(), 1, 1, 1, 1, cube[6], cube[7], overlay, light, axis == 0 ? side * 2 - 1 : 0, axis == 1 ? side * 2 - 1 : 0, axis == 2 ? side * 2 - 1 : 0);
                    }
                }
            }
        }
        children.values().forEach(child -> child.m_104301_(poseStack, consumer, light, overlay));
        poseStack.m_85849_();
    }
}
