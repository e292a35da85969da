// Stand-in for Minecraft's Player: its inventory, equipment and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(null, level);
    }

    public Inventory getInventory() { return inventory; }

    /** Hands are the selected hotbar slot and slot 40; armor is slots 36 (feet) to 39 (head). */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return inventory.m_8020_(switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> 40;
            default -> 34 + slot.ordinal();
        });
    }
}
