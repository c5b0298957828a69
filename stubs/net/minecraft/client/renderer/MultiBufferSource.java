// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /**
     * Each render type gets its own builder, which is never drawn or ended.
     */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, BufferBuilder> buffers = new HashMap<>();

        @Override
        public BufferBuilder m_6299_(RenderType type) { return buffers.computeIfAbsent(type, key -> new BufferBuilder()); }
    }
}
