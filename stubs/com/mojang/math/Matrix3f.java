// Stand-in for Minecraft's Matrix3f, on JOML.
package com.mojang.math;

public class Matrix3f extends org.joml.Matrix3f {
    public Matrix3f(org.joml.Matrix3f source) { super(source); }
}
