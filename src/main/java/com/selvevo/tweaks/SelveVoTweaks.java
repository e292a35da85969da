package com.selvevo.tweaks;

import com.selvevo.tweaks.registry.AdvancementAltarRegistry;
import com.selvevo.tweaks.registry.ModBlocks;
import com.selvevo.tweaks.registry.ModItems;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The class Forge constructs: registers the mod's blocks, items and menu on its mod event bus. */
@Mod("selvevo_tweaks")
public final class SelveVoTweaks {

    public SelveVoTweaks() {
        var bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        AdvancementAltarRegistry.BLOCKS.register(bus);
        AdvancementAltarRegistry.ITEMS.register(bus);
        AdvancementAltarRegistry.MENUS.register(bus);
    }
}
