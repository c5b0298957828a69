// Stand-in for Minecraft's PoseStack, on JOML.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(new org.joml.Matrix4f()), new Matrix3f(new org.joml.Matrix3f()))); }

    public void m_85836_() { poses.push(new Pose(new Matrix4f(m_85850_().pose), new Matrix3f(m_85850_().normal))); }

    public void m_85849_() { poses.pop(); }

    public Pose m_85850_() { return poses.peek(); }

    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

    /**
     * The normal matrix takes plain reciprocals, without Minecraft's uniform-scale shortcut or
     * cube-root normalising, so a zero factor gives infinities.
     */
    public void m_85841_(float x, float y, float z) {
        m_85850_().pose.scale(x, y, z);
        m_85850_().normal.scale(1 / x, 1 / y, 1 / z);
    }

    public void m_85845_(Quaternion rotation) {
        m_85850_().pose.rotate(rotation);
        m_85850_().normal.rotate(rotation);
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {
        public Matrix4f m_85861_() { return pose; }

        public Matrix3f m_85864_() { return normal; }
    }
}
