/*
 * On the client, binds ToolAdvancementScreen to the altar's menu type during client setup on the
 * mod event bus.
 */
package com.selvevo.tweaks.client;

import com.selvevo.tweaks.registry.AdvancementAltarRegistry;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "selvevo_tweaks", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AdvancementClientSetup {

    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork defers the binding to the main thread rather than running it on the parallel
        // setup thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(AdvancementAltarRegistry.MENU.get(),
                ToolAdvancementScreen::new));
    }
}
