/*
 * Converts cultivation stat points into the bonus numbers used by the mixin and the event
 * handlers. points gathers a tool's admitted stat for one affinity. The other static methods map
 * points through capped square-root curves into speed fractions, attack, mining percentages and
 * reduced durability wear.
 */
package com.selvevo.tweaks.progression;

import com.xiaoxiang.cultivation.cultivation.CultivationCapability;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.common.TinkerTags;
import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;

public final class ScalingEffects {

    private ScalingEffects() {}

    public static boolean armor(ItemStack stack) {
        return stack.m_204117_(TinkerTags.Items.ARMOR);
    }

    public static int points(Player player, ItemStack stack, ScalingAffinity affinity) {
        // Broken tools and tools bound to a different affinity contribute nothing, and a player
        // without cultivation data also gives 0.
        if (!ToolRealmRules.accepts(stack) || ToolDamageUtil.isBroken(stack)
                || ScalingAffinity.ofTool(stack) != affinity) return 0;
        return CultivationCapability.get(player).map(data -> {
            int requested = switch (affinity) {
                case PHYSICAL -> data.getEffectiveAttrPhysique();
                case CONSTITUTION -> data.getEffectiveAttrConstitution();
                case AGILITY -> data.getEffectiveAttrAgility();
                // Affinities without a stat, including MIND and SPIRIT, request 0 points.
                default -> 0;
            };
            return ToolRealmRules.admittedPoints(stack, data.getRealm().ordinal(), requested);
        }).orElse(0);
    }

    /** sqrt(points) / 20, capped at +150%: 400 points give +100%. */
    public static double speedFraction(int points) {
        return Math.min(1.5D, Math.sqrt(Math.max(0, points)) / 20D);
    }

    public static int physicalAttack(int points) {
        // 50 points give 7 attack, and the cap of 32 is reached at 1024 points.
        return Math.min(32, (int) Math.sqrt(Math.max(0, points)));
    }

    public static double physicalMining(ItemStack stack, int realm, int physique, double vanillaBonus) {
        if (physique <= 0) return vanillaBonus;
        int admitted = ToolRealmRules.admittedPoints(stack, realm, physique);
        // With physique 100, a tier-2 tool (cap 16) at realm 2 or higher and a vanilla bonus of
        // 50, the result is 4 * 50 / 100 = 2.
        return Math.min(100D, Math.sqrt(admitted)) * vanillaBonus / physique;
    }

    /**
     * Reduces wear on non-armor tools by their constitution points; the fractional
     * remainder is applied as a random extra point.
     */
    public static int durabilityWear(int amount, Player player, ItemStack stack) {
        if (amount <= 0 || player == null || stack == null || armor(stack)) return amount;
        int points = points(player, stack, ScalingAffinity.CONSTITUTION);
        if (points <= 0) return amount;
        // For 5 wear and 100 points, 5 / 1.5 = 3.33, so the result is 3, plus one when the random
        // draw is below 0.33.
        double actual = amount / (1D + speedFraction(points));
        int whole = (int) Math.floor(actual);
        return whole + (player.m_217043_().m_188501_() < actual - whole ? 1 : 0);
    }
}
