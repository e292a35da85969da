/*
 * Altar menu with a three-slot input container for a tool, a demon core and a metal, followed by
 * the player's 27 main slots and 9 hotbar slots. Before each broadcast, refresh asks
 * ToolRealmEvents why an advance or an infusion would be refused, then syncs the tool tier and
 * both reason codes to the client through data slots. Buttons 0 and 1 run the infusion or the
 * advance on the server. Closing hands the inputs back to the player, and only the first close
 * does so.
 */
package com.selvevo.tweaks.inventory;

import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmEvents;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.selvevo.tweaks.registry.AdvancementAltarRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ToolAdvancementMenu extends AbstractContainerMenu {
    /**
     * Button ids, and also the input indices of the tool and demon-core lanes; the metal lane is
     * index 2.
     */
    public static final int INFUSE = 0, ADVANCE = 1;
    /**
     * The client receives positions in this table rather than strings, so the order of its entries
     * fixes what each synced code means.
     */
    private static final String[] REASONS = {"", "tool", "unbound", "core", "player_realm", "use_level", "qi", "max", "no_cultivation", "metal", "bound"};
    private final SimpleContainer inputs = new SimpleContainer(3);
    private final Player owner; private final BlockPos pos; private final Level level;
    private final DataSlot tier = DataSlot.m_39401_(), upgradeState = DataSlot.m_39401_(), infusionState = DataSlot.m_39401_();
    /**
     * Set on the first close, so the inputs are returned once and refresh stops working on a
     * closed menu.
     */
    private boolean closed;

    /**
     * Client-side constructor: the opening packet carries only the altar position.
     */
    public ToolAdvancementMenu(int id, Inventory inv, FriendlyByteBuf data) { this(id, inv, data.m_130135_()); }
    public ToolAdvancementMenu(int id, Inventory inv, BlockPos pos) {
        super(AdvancementAltarRegistry.MENU.get(), id); this.owner = inv.f_35978_; this.pos = pos; this.level = owner.m_9236_();
        m_38897_(new AdvancementSlot(inputs, INFUSE, 26, 40));
        m_38897_(new AdvancementSlot(inputs, ADVANCE, 76, 40));
        m_38897_(new AdvancementSlot(inputs, 2, 126, 40));
        for (int row = 0; row < 3; ++row) for (int col = 0; col < 9; ++col) m_38897_(new Slot(inv, col + row * 9 + 9, 48 + col * 18, 154 + row * 18));
        for (int col = 0; col < 9; ++col) m_38897_(new Slot(inv, col, 48 + col * 18, 212));
        // Both state codes start at 1. Refresh does nothing on the client, so 1 stays there until
        // the server's values are synced over.
        m_38895_(tier); m_38895_(upgradeState); m_38895_(infusionState); upgradeState.m_6422_(1); infusionState.m_6422_(1); refresh();
    }

    public SimpleContainer inputs() { return inputs; }
    public int toolTier() { return tier.m_6501_(); }
    public int upgradeState() { return upgradeState.m_6501_(); }
    public int infusionState() { return infusionState.m_6501_(); }
    /**
     * Out-of-range codes are clamped: -3 gives the first entry and 20 gives the last one, "bound".
     */
    public static String reason(int code) { return REASONS[Math.max(0, Math.min(REASONS.length - 1, code))]; }
    /**
     * Any reason not in the table, null included, becomes code 8.
     */
    private static int code(String reason) { for (int i = 0; i < REASONS.length; ++i) if (REASONS[i].equals(reason)) return i; return 8; }
    private void refresh() {
        if (owner.m_9236_().m_5776_() || closed) return;
        ItemStack tool = inputs.m_8020_(INFUSE); tier.m_6422_(ToolRealmRules.tier(tool));
        upgradeState.m_6422_(code(ToolRealmEvents.rejection(owner, tool, inputs.m_8020_(ADVANCE))));
        infusionState.m_6422_(code(ToolRealmEvents.infusionRejection(owner, tool, inputs.m_8020_(2))));
    }
    /**
     * Recomputes the codes first, so the parent sends up-to-date values along with the changed
     * slots.
     */
    @Override public void m_38946_() { refresh(); super.m_38946_(); }
    @Override public boolean m_6875_(Player player) {
        if (closed || player != owner || player.m_9236_() != level || !player.m_6084_()) return false;
        if (player.m_9236_().m_5776_()) return true;
        // On the server the altar block must still be at pos, and the player must be within 8
        // blocks of its centre, because 64 is compared with the squared distance.
        return player.m_9236_().m_8055_(pos).m_60734_() == AdvancementAltarRegistry.ALTAR.get()
                && player.m_20275_(pos.m_123341_() + .5, pos.m_123342_() + .5, pos.m_123343_() + .5) <= 64;
    }
    @Override public boolean m_6366_(Player player, int id) {
        if (player.m_9236_().m_5776_() || !m_6875_(player)) return false;
        boolean changed = switch (id) {
            case INFUSE -> ToolRealmEvents.infuse(player, inputs.m_8020_(INFUSE), inputs.m_8020_(2));
            case ADVANCE -> ToolRealmEvents.advance(player, inputs.m_8020_(INFUSE), inputs.m_8020_(ADVANCE));
            default -> false;
        };
        // Only the input container is marked changed, and only when the action reports a change;
        // the broadcast, and with it a refresh, runs every time.
        if (changed) inputs.m_6596_(); m_38946_(); return changed;
    }
    @Override public ItemStack m_7648_(Player player, int index) {
        if (!m_6875_(player) || index < 0 || index >= this.f_38839_.size()) return ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index); if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_(); boolean moved;
        // Altar inputs go back to the player; player items go to their matching lane, else between main inventory and hotbar.
        if (index < 3) moved = this.m_38903_(stack, 3, 39, true);
        else if (ToolRealmRules.accepts(stack)) moved = this.m_38903_(stack, INFUSE, 1, false);
        else if (ScalingAffinity.ofMetal(stack) != ScalingAffinity.NONE) moved = this.m_38903_(stack, 2, 3, false);
        else if (this.m_38853_(ADVANCE).m_5857_(stack)) moved = this.m_38903_(stack, ADVANCE, 2, false);
        else moved = index < 30 ? this.m_38903_(stack, 30, 39, false) : this.m_38903_(stack, 3, 30, false);
        if (!moved) return ItemStack.f_41583_;
        // Clears the source slot once all of the stack has moved; after a partial move it only
        // marks the slot changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        m_38946_(); return copy;
    }
    /**
     * Only the owner's first close acts. On the server, the inputs then go back into the player's
     * inventory.
     */
    @Override public void m_6877_(Player player) { if (closed || player != owner) return; closed = true; super.m_6877_(player); if (!player.m_9236_().m_5776_()) m_150411_(player, inputs); }
}
