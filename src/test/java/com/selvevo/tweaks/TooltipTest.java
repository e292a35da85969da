/*
 * Checks the tooltip lines and creative tab entries the mod adds: flag and altar descriptions, and
 * the cultivation tab ending with the five flags and the altar. It also checks a bound tool's
 * affinity, tier, capacity and next requirements, plus the unbound and top-tier variants. Foreign
 * items get no extra lines.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.selvevo.tweaks.registry.AdvancementAltarRegistry;
import com.selvevo.tweaks.registry.ModItems;
import com.xiaoxiang.cultivation.registry.ModCreativeTabs;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;

import org.junit.jupiter.api.Test;

class TooltipTest {
    /**
     * Lines are read as plain text. Index 0 is the item name, so later checks start at 1.
     */
    private static List<String> tooltip(ItemStack stack) { return stack.getTooltipLines(null, TooltipFlag.NORMAL).stream().map(Component::getString).toList(); }

    private static ItemStack sword() { return Game.tool("sword", "iron", "wood", "wood"); }

    @Test
    void flagAndAltarItemsShowTheirLines() throws Exception {
        Game.level();
        assertEquals(List.of("Mid Machinery Formation Flag",
                "Anchors a crafting sphere on a linked core plate",
                "Create stress: -30%"), tooltip(new ItemStack(ModItems.MID.get())));
        // Only the altar's last two lines are compared.
        List<String> altar = tooltip(new ItemStack(AdvancementAltarRegistry.ALTAR_ITEM.get()));
        assertEquals(List.of("Infuses Tinkers tools and raises their tier",
                "Needs use level, realm, demon core and Qi"), altar.subList(altar.size() - 2, altar.size()));
    }

    @Test
    void cultivationTabEndsWithTheFlagsAndTheAltar() throws Exception {
        Game.level();
        List<ItemStack> tab = ModCreativeTabs.CULTIVATION.getDisplayItems();
        assertEquals(List.of(ModItems.LOW.get(), ModItems.MID.get(), ModItems.HIGH.get(), ModItems.SUPREME.get(),
                ModItems.IMMORTAL.get(), AdvancementAltarRegistry.ALTAR_ITEM.get()),
                tab.subList(tab.size() - 6, tab.size()).stream().map(ItemStack::m_41720_).map(ItemLike.class::cast).toList());
    }

    @Test
    void boundToolShowsItsAffinityTierAndNextRequirements() throws Exception {
        Game.level();
        ItemStack tool = sword();
        ScalingAffinity.bind(tool, ScalingAffinity.MIND);
        ToolRealmRules.advance(tool, 2);
        // At tier 2 (Foundation Establishment, capacity 16), the next tier asks for use level 7,
        // realm Core Formation and 30 Qi. Mind adds a line saying it does not scale yet.
        assertEquals(List.of("Affinity: Mind", "This affinity does not scale yet",
                "Tier: Foundation Establishment (capacity 16)", "Next: use level 7, realm Core Formation, 30 Qi"),
                tooltip(tool).subList(1, 5));
    }

    @Test
    void unboundTopTierAndForeignItemsShowTheirOwnLines() throws Exception {
        Game.level();
        assertTrue(tooltip(sword()).contains("Infuse a metal at the altar to bind it"));
        ItemStack top = sword();
        ScalingAffinity.bind(top, ScalingAffinity.AGILITY);
        ToolRealmRules.advance(top, 10);
        // After ten advances the tier is True Immortal, with unbounded capacity and no Next line,
        // so the tooltip has just three lines. An arrow shows only its name.
        assertEquals(List.of("Affinity: Agility", "Tier: True Immortal (capacity ∞)"), tooltip(top).subList(1, 3));
        assertEquals(3, tooltip(top).size());
        assertEquals(List.of("Arrow"), tooltip(Game.item("minecraft:arrow", 1)));
    }
}
