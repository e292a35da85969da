/*
 * Validates and performs the two qi-spending operations on a Tinkers' tool: binding an affinity by
 * infusing a cultivation metal, and raising the realm tier with a demon core material. Each action
 * re-runs its rejection check, which returns a reason key or an empty string. It then consumes qi,
 * writes the tool data, shrinks the consumed stack by one and syncs the capability to the client.
 * The tooltip handler shows the same rules for any accepted tool.
 */
package com.selvevo.tweaks.progression;

import com.xiaoxiang.cultivation.cultivation.CultivationCapability;
import com.xiaoxiang.cultivation.cultivation.CultivationData;
import com.xiaoxiang.cultivation.cultivation.beast.DemonMaterialDropRules;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;
import com.xiaoxiang.cultivation.event.CapabilityEvents;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selvevo_tweaks")
public final class ToolRealmEvents {

    public static final long INFUSION_QI = 10L;

    public static String rejection(Player player, ItemStack tool, ItemStack material) {
        // Stacks whose m_41613_() isn't 1 are refused with the same key as non-tools.
        if (!ToolRealmRules.accepts(tool) || tool.m_41613_() != 1) return "tool";
        if (ScalingAffinity.ofTool(tool) == ScalingAffinity.NONE) return "unbound";
        CultivationData data = CultivationCapability.get(player).orElse(null);
        if (data == null) return "no_cultivation";
        // -1 marks an empty or non-core material, and it never matches a target tier, which starts
        // at 1, so such materials end in "core" once the earlier checks pass.
        int coreRealm = material.m_41619_() ? -1
                : DemonMaterialDropRules.demonCoreRealm(material.m_41720_()).map(Enum::ordinal).orElse(-1);
        return ToolRealmRules.rejection(ToolRealmRules.tier(tool), ToolRealmRules.useLevel(tool),
                data.getRealm().ordinal(), data.getCurrentQi(), coreRealm);
    }

    public static String infusionRejection(Player player, ItemStack tool, ItemStack metal) {
        if (!ToolRealmRules.accepts(tool) || tool.m_41613_() != 1) return "tool";
        if (ScalingAffinity.ofTool(tool) != ScalingAffinity.NONE) return "bound";
        if (ScalingAffinity.ofMetal(metal) == ScalingAffinity.NONE) return "metal";
        CultivationData data = CultivationCapability.get(player).orElse(null);
        if (data == null) return "no_cultivation";
        // Realm ordinal 0 cannot infuse, and at least 10 qi is needed after that.
        if (data.getRealm().ordinal() < 1) return "player_realm";
        return data.getCurrentQi() < INFUSION_QI ? "qi" : "";
    }

    public static boolean advance(Player player, ItemStack tool, ItemStack material) {
        // rejection has already returned "no_cultivation" when data is absent, so the orElseThrow
        // below finds it.
        if (player.m_9236_().m_5776_() || !rejection(player, tool, material).isEmpty()) return false;
        CultivationData data = CultivationCapability.get(player).orElseThrow();
        int from = ToolRealmRules.tier(tool);
        // If qi cannot be consumed, nothing else changes, because qi is taken before the tier
        // write and the material shrink; advancing from tier 2 costs 30 qi.
        if (!data.consumeQi(ToolRealmRules.qiCost(from + 1))) return false;
        ToolRealmRules.advance(tool, from + 1);
        material.m_41774_(1);
        sync(player);
        return true;
    }

    public static boolean infuse(Player player, ItemStack tool, ItemStack metal) {
        if (player.m_9236_().m_5776_() || !infusionRejection(player, tool, metal).isEmpty()) return false;
        CultivationData data = CultivationCapability.get(player).orElseThrow();
        ScalingAffinity affinity = ScalingAffinity.ofMetal(metal);
        if (!data.consumeQi(INFUSION_QI)) return false;
        // infusionRejection required the tool to be unbound, so bind does not throw here.
        ScalingAffinity.bind(tool, affinity);
        metal.m_41774_(1);
        sync(player);
        return true;
    }

    private static void sync(Player player) {
        // Only ServerPlayer instances are synced.
        if (player instanceof ServerPlayer serverPlayer) CapabilityEvents.syncToClient(serverPlayer);
    }

    @SubscribeEvent
    public static void tooltip(ItemTooltipEvent event) {
        ItemStack tool = event.getItemStack();
        if (!ToolRealmRules.accepts(tool)) return;
        int tier = ToolRealmRules.tier(tool);
        ScalingAffinity affinity = ScalingAffinity.ofTool(tool);
        event.getToolTip().add(Component.m_237110_("progression.selvevo_tweaks.affinity",
                affinity.displayName()));
        if (affinity.pending()) {
            event.getToolTip().add(Component.m_237115_("progression.selvevo_tweaks.pending"));
        }
        event.getToolTip().add(Component.m_237110_("progression.selvevo_tweaks.tooltip",
                Realm.values()[tier].displayName(), tier == 10 ? "∞" : ToolRealmRules.capacity(tier)));
        if (affinity == ScalingAffinity.NONE) {
            event.getToolTip().add(Component.m_237115_("progression.selvevo_tweaks.infuse_hint"));
        }
        // At tier 2 this lists use level 7, the realm at index 3 and 30 qi.
        if (tier < 10) {
            event.getToolTip().add(Component.m_237110_("progression.selvevo_tweaks.requirements",
                    ToolRealmRules.requiredUseLevel(tier + 1), Realm.values()[tier + 1].displayName(),
                    ToolRealmRules.qiCost(tier + 1)));
        }
    }
}
