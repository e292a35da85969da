/*
 * Holds the numeric rules of tool realm progression. A tool's tier runs from 0 to 10 and is stored
 * in its persistent data under REALM. Each tier admits a point capacity, and reaching the next
 * tier needs a use level, a player realm, a demon core and qi.
 */
package com.selvevo.tweaks.progression;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/** Per-item realm progression rules for Tinkers' tools. */
public final class ToolRealmRules {

    public static final ResourceLocation REALM = new ResourceLocation("selvevo_tweaks", "tool_realm");

    /**
     * Capacity doubles from 4 at tier 0 to 2048 at tier 9, and tier 10 is unlimited.
     */
    private static final int[] CAP = {4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, Integer.MAX_VALUE};

    private ToolRealmRules() {}

    public static boolean accepts(ItemStack stack) {
        return !stack.m_41619_() && stack.m_41720_() instanceof IModifiable && ToolStack.isInitialized(stack);
    }

    public static int tier(ItemStack stack) {
        // Stored values outside 0 to 10 are clamped, and stacks that are not accepted read as tier
        // 0.
        return accepts(stack) ? Math.max(0, Math.min(10, ToolStack.from(stack).getPersistentData().getInt(REALM))) : 0;
    }

    public static int capacity(int tier) { return CAP[Math.max(0, Math.min(10, tier))]; }

    public static int requiredUseLevel(int targetTier) { return 2 * targetTier + 1; }

    public static long qiCost(int targetTier) { return 10L * targetTier; }

    public static int useLevel(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing tag or a level below 1 reads as 1.
        return tag == null ? 1 : Math.max(1, tag.m_128451_("currentToolLevel"));
    }

    public static void advance(ItemStack stack, int tier) {
        ToolStack.from(stack).getPersistentData().putInt(REALM, tier);
    }

    public static int admittedPoints(ItemStack stack, int realmOrdinal, int storedPoints) {
        // The lower of the tool's tier and the player's realm sets the cap: a tier-3 tool held at
        // realm 5 admits at most 32, so 50 stored points become 32, and negative points become 0.
        int realm = Math.min(tier(stack), Math.max(0, realmOrdinal));
        return Math.min(Math.max(0, storedPoints), capacity(realm));
    }

    public static double admittedMining(ItemStack stack, int realm, int physique, double uncappedBonus) {
        if (physique <= 0) return uncappedBonus;
        return uncappedBonus * admittedPoints(stack, realm, physique) / physique;
    }

    /** First failed requirement for advancing to the next tier, or an empty string if none fails. */
    public static String rejection(int tier, int useLevel, int playerRealm, long qi, int demonCoreTarget) {
        int target = tier + 1;
        if (target > 10) return "max";
        // Only the first failure in this order is reported; from tier 2, target 3 needs realm 3,
        // use level 7, a core of realm 3 and 30 qi.
        if (playerRealm < target) return "player_realm";
        if (useLevel < requiredUseLevel(target)) return "use_level";
        if (demonCoreTarget != target) return "core";
        if (qi < qiCost(target)) return "qi";
        return "";
    }
}
