// Stand-in for Tinkers' ToolDamageUtil: the wear that tools take.
package slimeknights.tconstruct.library.tools.helper;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.tools.nbt.IToolStackView;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

public final class ToolDamageUtil {
    private ToolDamageUtil() {
    }

    public static boolean isBroken(ItemStack stack) { return ToolStack.from(stack).isBroken(); }

    public static boolean damage(IToolStackView tool, int amount, LivingEntity entity, ItemStack stack) {
        // Tinkers' lets modifiers reduce the amount first; this stub does not.
        if (amount <= 0 || tool.isBroken()) return false;
        tool.setDamage(tool.getDamage() + amount);
        return tool.isBroken();
    }
}
