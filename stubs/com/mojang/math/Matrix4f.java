// Stand-in for Minecraft's Matrix4f, on JOML.
package com.mojang.math;

public class Matrix4f extends org.joml.Matrix4f {
    public Matrix4f(org.joml.Matrix4f source) { super(source); }
}
