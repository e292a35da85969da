/*
 * Rewrites what Identity.startingGear returns: at each return, the finished list goes through
 * TinkersStarterItems.convert, and that result reaches the caller instead.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.starts.TinkersStarterItems;
import com.xiaoxiang.cultivation.cultivation.Identity;

import java.util.List;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hands out every identity's starting gear as Tinkers tools where TinkersStarterItems maps it. */
@Mixin(value = Identity.class, remap = false)
public abstract class TinkersStarterKitMixin {
    /**
     * Mixin only lets setReturnValue change the result when the injection is marked cancellable.
     */
    @Inject(method = "startingGear()Ljava/util/List;", at = @At("RETURN"), cancellable = true, remap = false)
    private void selvevo$convertStarters(CallbackInfoReturnable<List<ItemStack>> returnable) {
        returnable.setReturnValue(TinkersStarterItems.convert(returnable.getReturnValue()));
    }
}
