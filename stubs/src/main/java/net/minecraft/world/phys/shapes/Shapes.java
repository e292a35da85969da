// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    private Shapes() {
    }

    public static VoxelShape m_83124_(VoxelShape first, VoxelShape... others) {
        // Boxes are only concatenated; the game merges overlapping volume.
        List<double[]> boxes = new ArrayList<>(first.boxes());
        for (VoxelShape other : others) boxes.addAll(other.boxes());
        return new VoxelShape(boxes);
    }
}
