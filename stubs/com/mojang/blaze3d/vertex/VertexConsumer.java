// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    default VertexConsumer m_7421_(float u, float v) { return this; }

    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }

    default void m_5752_() { }

    /**
     * Drops colour, overlay, light and normal, which Minecraft's default forwards.
     */
    default void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v, int overlay, int light, float normalX, float normalY, float normalZ) {
        m_5483_(x, y, z).m_7421_(u, v).m_5752_();
    }
}
