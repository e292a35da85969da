// Stand-in for Tinkers' ToolMaterialHook.
package slimeknights.tconstruct.library.tools.definition.module.material;

import java.util.List;

import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public final class ToolMaterialHook {
    private ToolMaterialHook() {
    }

    public static List<MaterialStatsId> stats(ToolDefinition definition) { return definition.parts(); }
}
