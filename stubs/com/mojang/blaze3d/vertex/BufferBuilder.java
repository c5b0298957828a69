// Stand-in for Minecraft's BufferBuilder.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    public final List<double[]> vertices = new ArrayList<>();

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { vertices.clear(); }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        // Keeps positions only, unlike Minecraft's encoded vertex bytes.
        vertices.add(new double[]{x, y, z});
        return this;
    }
}
