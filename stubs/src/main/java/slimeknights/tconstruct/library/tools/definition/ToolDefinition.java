// Stand-in for Tinkers' ToolDefinition: the stat types of the tool's parts, and its durability.
package slimeknights.tconstruct.library.tools.definition;

import java.util.List;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;

public record ToolDefinition(List<MaterialStatsId> parts, int durability) {
    /** Tool definitions load with the rest of Tinkers' data. */
    public boolean isDataLoaded() { return MaterialRegistry.isFullyLoaded(); }
}
