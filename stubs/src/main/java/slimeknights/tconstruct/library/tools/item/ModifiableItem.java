// Stand-in for Tinkers' ModifiableItem: a tool (or armor piece) built from materials.
package slimeknights.tconstruct.library.tools.item;

import net.minecraft.world.item.Item;

import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class ModifiableItem extends Item implements IModifiable {
    private final ToolDefinition definition;

    public ModifiableItem(Properties properties, ToolDefinition definition) {
        super(properties.stacksTo(1));
        this.definition = definition;
    }

    @Override public ToolDefinition getToolDefinition() { return definition; }
}
