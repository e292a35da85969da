// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack m_8020_(int slot);
    void setItem(int slot, ItemStack stack);
    void m_6596_();

    /**
     * Abstract in Minecraft; a default here.
     */
    default ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = m_8020_(slot);
        setItem(slot, ItemStack.f_41583_);
        return stack;
    }
}
