// Stand-in for Minecraft's Quaternion, on JOML.
package com.mojang.math;

public class Quaternion extends org.joml.Quaternionf {
    public static final Quaternion f_80118_ = new Quaternion();
}
