// Stand-in for Tinkers' ToolMaterialHook.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.List;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public final class ToolMaterialHook {
    private ToolMaterialHook() {
    }

    /** The stat type of each part, in part order. */
    public static List<MaterialStatsId> stats(ToolDefinition definition) { return definition.parts(); }
}
