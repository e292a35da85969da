// Stand-in for Tinkers' material registry: each material's stat types.
package slimeknights.tconstruct.library.materials;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public final class MaterialRegistry {
    /** The loaded material data: each material's stat types. A data pack may change it. */
    public static final Map<MaterialId, Set<MaterialStatsId>> STATS = new HashMap<>();
    private static boolean loaded;

    private MaterialRegistry() {
    }

    public static boolean isFullyLoaded() { return loaded; }

    public static void load() {
        // Five fixed materials here; Tinkers' builds its materials from data packs.
        stats("iron", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING, MaterialStatsId.PLATING);
        stats("wood", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING, MaterialStatsId.LIMB,
                MaterialStatsId.GRIP);
        stats("rock", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING);
        stats("string", MaterialStatsId.BINDING, MaterialStatsId.BOWSTRING);
        stats("flint", MaterialStatsId.HEAD);
        loaded = true;
    }

    public static void unload() {
        STATS.clear();
        loaded = false;
    }

    private static void stats(String material, MaterialStatsId... stats) {
        STATS.put(new MaterialId("tconstruct", material), Set.of(stats));
    }
}
