// Stand-in for Blaze3D's VertexConsumer: keeps the vertices it gets, so a run can read them.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Keeps each finished vertex in a list, unlike Minecraft's VertexConsumer interface; overlay,
 * light and normal are ignored here.
 */
public class VertexConsumer {
    public final List<Vertex> vertices = new ArrayList<>();
    private Vector3f position;
    private int color;
    private float u;
    private float v;

    public record Vertex(Vector3f position, int argb, float u, float v) {
    }

    public VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        position = pose.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        color = alpha << 24 | red << 16 | green << 8 | blue;
        return this;
    }

    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public VertexConsumer m_86008_(int overlay) { return this; }
    public VertexConsumer m_85969_(int light) { return this; }
    public VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { return this; }
    public void m_5752_() { vertices.add(new Vertex(position, color, u, v)); }
}
