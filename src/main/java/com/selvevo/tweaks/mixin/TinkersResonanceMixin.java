/*
 * Adjusts the two physique bonuses that ZhenyuanBonusHelper computes, after its own calculation
 * returns, based on the player.m_21205_() stack. Stacks that ToolRealmRules does not accept keep
 * the original value. Accepted tools that are unbound, bound to another affinity or tagged as
 * armor get zero. Physical tools have the original value limited by their realm tier and reshaped
 * by ScalingEffects, and a player without cultivation data keeps the original value.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ScalingEffects;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.xiaoxiang.cultivation.cultivation.CultivationCapability;
import com.xiaoxiang.cultivation.cultivation.ZhenyuanBonusHelper;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Caps the physique attack and mining bonuses for Tinkers' tools by their realm tier.
 * Only non-armor tools bound to the physical affinity keep any bonus.
 */
@Mixin(value = ZhenyuanBonusHelper.class, remap = false)
public abstract class TinkersResonanceMixin {

    @Inject(method = "physiqueAttackBonus", at = @At("RETURN"), cancellable = true, remap = false)
    private static void selvevo$capAttack(Player player, CallbackInfoReturnable<Integer> cir) {
        // Returning without setting a value leaves the helper's own result in place.
        if (player == null || !ToolRealmRules.accepts(player.m_21205_())) return;
        if (ScalingAffinity.ofTool(player.m_21205_()) != ScalingAffinity.PHYSICAL
                || ScalingEffects.armor(player.m_21205_())) {
            cir.setReturnValue(0);
            return;
        }
        // The original integer is treated as stored points: a tier-1 tool (cap 8) held at realm 1
        // or higher, with an original 50, admits 8, and physicalAttack turns that into 2.
        CultivationCapability.get(player).ifPresent(data ->
                cir.setReturnValue(ScalingEffects.physicalAttack(ToolRealmRules.admittedPoints(
                        player.m_21205_(), data.getRealm().ordinal(), cir.getReturnValueI()))));
    }

    @Inject(method = "physiqueMiningSpeedPct", at = @At("RETURN"), cancellable = true, remap = false)
    private static void selvevo$capMining(Player player, CallbackInfoReturnable<Double> cir) {
        if (player == null || !ToolRealmRules.accepts(player.m_21205_())) return;
        if (ScalingAffinity.ofTool(player.m_21205_()) != ScalingAffinity.PHYSICAL
                || ScalingEffects.armor(player.m_21205_())) {
            cir.setReturnValue(0D);
            return;
        }
        // Here the player's effective physique, not the original percentage, supplies the points,
        // and the original percentage is scaled by sqrt(admitted) / physique.
        CultivationCapability.get(player).ifPresent(data ->
                cir.setReturnValue(ScalingEffects.physicalMining(player.m_21205_(),
                        data.getRealm().ordinal(), data.getEffectiveAttrPhysique(), cir.getReturnValueD())));
    }
}
