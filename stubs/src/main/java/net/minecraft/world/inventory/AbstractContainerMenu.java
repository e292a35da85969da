// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    /** The client's copy of this menu (in the game, reached through packets). */
    public AbstractContainerMenu remote;
    private final MenuType<?> type;
    private final List<DataSlot> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        f_38840_ = containerId;
    }

    public MenuType<?> getType() { return type; }

    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /**
     * Writes changed slots and data values straight into the remote menu; in the game they travel
     * to the client as packets.
     */
    public void m_38946_() {
        if (remote == null) return;
        for (int i = 0; i < dataSlots.size(); i++) remote.dataSlots.get(i).m_6422_(dataSlots.get(i).m_6501_());
        for (int i = 0; i < f_38839_.size(); i++) {
            ItemStack item = f_38839_.get(i).m_7993_();
            ItemStack shown = remote.f_38839_.get(i).m_7993_();
            if (item.m_41613_() != shown.m_41613_() || !ItemStack.isSameItemSameTags(item, shown)) {
                remote.f_38839_.get(i).m_5852_(item.m_41777_());
            }
        }
    }

    public boolean m_6366_(Player player, int id) { return false; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    public void m_6877_(Player player) {}

    protected void m_150411_(Player player, Container container) {
        // The result of add is ignored and the player's state goes unchecked; the game drops the
        // items when the player is dead or disconnected.
        for (int i = 0; i < container.getContainerSize(); i++) player.getInventory().add(container.removeItemNoUpdate(i));
    }

    protected boolean m_38903_(ItemStack stack, int from, int to, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int i = reverse ? to - 1 : from; reverse ? i >= from : i < to; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && stack.getMaxStackSize() > 1 && !there.m_41619_()
                        && ItemStack.isSameItemSameTags(stack, there) && there.m_41613_() < max) {
                    int amount = Math.min(stack.m_41613_(), max - there.m_41613_());
                    there.m_41764_(there.m_41613_() + amount);
                    stack.m_41774_(amount);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && there.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(max));
                    return true;
                }
                if (stack.m_41619_()) break;
            }
        }
        return moved;
    }
}
