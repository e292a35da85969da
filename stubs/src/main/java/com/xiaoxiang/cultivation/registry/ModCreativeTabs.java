// Stand-in for Cultivation's creative tab: its own items, listed by the display lambda.
package com.xiaoxiang.cultivation.registry;

import com.xiaoxiang.cultivation.CultivationMod;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    /** The icon lambda compiles first, so the display lambda is lambda$static$1. */
    public static final CreativeModeTab CULTIVATION = CreativeModeTab.builder()
            .icon(() -> new ItemStack(CultivationMod.DEMON_CORES.get(0).get()))
            .displayItems((parameters, output) -> {
                for (RegistryObject<Item> metal : CultivationMod.METALS) output.m_246326_(metal.get());
                for (RegistryObject<Item> core : CultivationMod.DEMON_CORES) output.m_246326_(core.get());
            })
            .build();

    private ModCreativeTabs() {
    }
}
