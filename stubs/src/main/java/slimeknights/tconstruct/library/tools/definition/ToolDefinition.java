// Stand-in for Tinkers' ToolDefinition.
package slimeknights.tconstruct.library.tools.definition;

import java.util.List;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public record ToolDefinition(List<MaterialStatsId> parts, int durability) {
    public boolean isDataLoaded() { return MaterialRegistry.isFullyLoaded(); }
}
