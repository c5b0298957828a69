// Stand-in for Minecraft's Vector3f, on JOML.
package com.mojang.math;

public class Vector3f extends org.joml.Vector3f {
    public static final Vector3f f_122223_ = new Vector3f(1, 0, 0);
    public static final Vector3f f_122225_ = new Vector3f(0, 1, 0);
    public static final Vector3f f_122226_ = new Vector3f(0, 0, -1);
    public static final Vector3f f_122227_ = new Vector3f(0, 0, 1);

    public Vector3f(float x, float y, float z) { super(x, y, z); }

    public Quaternion m_122240_(float degrees) {
        Quaternion rotation = new Quaternion();
        rotation.rotationAxis((float) Math.toRadians(degrees), x, y, z);
        return rotation;
    }

    public void m_122249_(Matrix3f matrix) { mul(matrix); }

    public float m_122239_() { return x; }

    public float m_122260_() { return y; }

    public float m_122269_() { return z; }
}
