package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.progression.ScalingEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.IToolStackView;

/** Passes the wear that a player's Tinkers tool takes through its constitution scaling. */
@Mixin(value = ToolDamageUtil.class, remap = false)
public abstract class ToolWearMixin {
    /**
     * Rewrites the amount before the damage method uses it; wearers that are not players keep
     * the full amount.
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, ordinal = 0, remap = false)
    private static int selvevo$constitutionWear(int amount, IToolStackView tool, int original, LivingEntity entity,
            ItemStack stack) {
        return entity instanceof Player player ? ScalingEffects.durabilityWear(amount, player, stack) : amount;
    }
}
