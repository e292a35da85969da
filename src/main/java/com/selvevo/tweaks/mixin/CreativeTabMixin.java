/*
 * Appends five ModItems entries, from LOW to IMMORTAL, and then the altar item to a Cultivation
 * creative tab's item list.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.registry.AdvancementAltarRegistry;
import com.selvevo.tweaks.registry.ModItems;
import com.xiaoxiang.cultivation.registry.ModCreativeTabs;

import net.minecraft.world.item.CreativeModeTab;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds this mod's items at the tail of Cultivation's creative tab display pass.
 */
@Mixin(value = ModCreativeTabs.class, remap = false)
public abstract class CreativeTabMixin {
    /**
     * Injects at the tail of the tab's display-items lambda, so these entries come after every
     * item Cultivation adds there, in the order written below.
     */
    @Inject(method = "lambda$static$1(Lnet/minecraft/world/item/CreativeModeTab$ItemDisplayParameters;Lnet/minecraft/world/item/CreativeModeTab$Output;)V",
            at = @At("TAIL"), remap = false)
    private static void selvevo$addMachineryFlags(CreativeModeTab.ItemDisplayParameters unused,
            CreativeModeTab.Output output, CallbackInfo ignored) {
        output.m_246326_(ModItems.LOW.get());
        output.m_246326_(ModItems.MID.get());
        output.m_246326_(ModItems.HIGH.get());
        output.m_246326_(ModItems.SUPREME.get());
        output.m_246326_(ModItems.IMMORTAL.get());
        output.m_246326_(AdvancementAltarRegistry.ALTAR_ITEM.get());
    }
}
