// Stand-in for Tinkers' ToolBuildHandler.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public final class ToolBuildHandler {
    private ToolBuildHandler() {
    }

    public static ItemStack buildItemFromMaterials(IModifiable item, MaterialNBT materials) {
        ItemStack stack = new ItemStack(item);
        // Writes materials only; Tinkers' also computes the tool's stats.
        ToolStack.from(stack).setMaterials(materials);
        return stack;
    }
}
