// Stand-in for Blaze3D's PoseStack: the current pose's matrices.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Holds one fixed pose of identity matrices with no push or pop, unlike Minecraft's PoseStack,
 * which keeps a stack of poses.
 */
public class PoseStack {
    private final Pose pose = new Pose(new Matrix4f(), new Matrix3f());

    public Pose m_85850_() { return pose; }

    public record Pose(Matrix4f matrix, Matrix3f normal) {
        public Matrix4f m_252922_() { return matrix; }
        public Matrix3f m_252943_() { return normal; }
    }
}
