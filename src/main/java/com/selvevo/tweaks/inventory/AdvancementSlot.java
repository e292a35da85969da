/*
 * Restricts each of the altar's three input slots to one item kind, checked through the
 * progression rules and the demon-core drop rules, and caps the tool slot at a single item.
 */
package com.selvevo.tweaks.inventory;

import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.xiaoxiang.cultivation.cultivation.beast.DemonMaterialDropRules;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Altar input slot that only accepts the item kind of its lane: tool, demon core or metal.
 */
public final class AdvancementSlot extends Slot {
    /**
     * Lane number, which is also passed to the parent as the container index: 0 is the tool, 1 the
     * demon core and 2 the metal, matching the menu's constants.
     */
    private final int kind;

    public AdvancementSlot(Container container, int kind, int x, int y) {
        super(container, kind, x, y); this.kind = kind;
    }

    /**
     * Empty stacks are refused, and an unknown lane accepts nothing.
     */
    @Override public boolean m_5857_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        return switch (kind) {
            case ToolAdvancementMenu.INFUSE -> ToolRealmRules.accepts(stack);
            case ToolAdvancementMenu.ADVANCE -> DemonMaterialDropRules.demonCoreRealm(stack.m_41720_()).isPresent();
            case 2 -> ScalingAffinity.ofMetal(stack) != ScalingAffinity.NONE;
            default -> false;
        };
    }

    @Override public int m_6641_() { return kind == ToolAdvancementMenu.INFUSE ? 1 : 64; }
}
