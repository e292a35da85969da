// Stand-in for Minecraft's Inventory: 36 main slots, 4 armor slots, the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player f_35978_;
    public int selected;

    public Inventory(Player player) {
        super(41);
        f_35978_ = player;
    }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            // Scans only slots 0 to 35 in order; the game first merges into the selected slot and
            // the off hand.
            for (int slot = 0; slot < 36 && !stack.m_41619_(); slot++) {
                ItemStack there = m_8020_(slot);
                if (pass == 0 && !there.m_41619_() && ItemStack.isSameItemSameTags(there, stack)) {
                    int moved = Math.min(stack.m_41613_(), there.getMaxStackSize() - there.m_41613_());
                    there.m_41764_(there.m_41613_() + moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && there.m_41619_()) {
                    setItem(slot, stack.split(stack.getMaxStackSize()));
                }
            }
        }
        return stack.m_41619_();
    }
}
