// Stand-in for Tinkers' material registry: which part stats each material has, once the data has loaded.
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

    /** Reads Tinkers' material data, as the server does from its data packs. */
    public static void load() {
        stats("iron", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING, MaterialStatsId.PLATING);
        stats("wood", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING, MaterialStatsId.LIMB,
                MaterialStatsId.GRIP);
        stats("rock", MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING);
        stats("string", MaterialStatsId.BINDING, MaterialStatsId.BOWSTRING);
        stats("flint", MaterialStatsId.HEAD);
        loaded = true;
    }

    /** Unloads the data, as a data pack reload starts. */
    public static void unload() {
        STATS.clear();
        loaded = false;
    }

    private static void stats(String material, MaterialStatsId... stats) {
        STATS.put(new MaterialId("tconstruct", material), Set.of(stats));
    }
}
