// Stand-in for Tinkers' MaterialStatsId: the stat type of a tool part.
package slimeknights.tconstruct.library.materials.stats;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;

public class MaterialStatsId extends ResourceLocation {
    public static final MaterialStatsId HEAD = new MaterialStatsId("head");
    public static final MaterialStatsId HANDLE = new MaterialStatsId("handle");
    public static final MaterialStatsId BINDING = new MaterialStatsId("binding");
    public static final MaterialStatsId LIMB = new MaterialStatsId("limb");
    public static final MaterialStatsId GRIP = new MaterialStatsId("grip");
    public static final MaterialStatsId BOWSTRING = new MaterialStatsId("bowstring");
    public static final MaterialStatsId PLATING = new MaterialStatsId("plating");

    public MaterialStatsId(String path) {
        super("tconstruct", path);
    }

    public boolean canUseMaterial(MaterialId material) {
        return MaterialRegistry.STATS.getOrDefault(material, Set.of()).contains(this);
    }
}
