// Stand-in for Minecraft's MultiBufferSource: one vertex buffer per render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    final class BufferSource implements MultiBufferSource {
        public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

        /**
         * Never ends a batch when the type changes, unlike Minecraft.
         */
        @Override public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }
    }
}
