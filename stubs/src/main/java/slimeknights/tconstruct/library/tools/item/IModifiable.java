// Stand-in for Tinkers' IModifiable.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.level.ItemLike;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public interface IModifiable extends ItemLike {
    ToolDefinition getToolDefinition();
}
