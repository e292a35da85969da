// Stand-in for Cultivation's capability events: player data, and its sync to the client.
package com.xiaoxiang.cultivation.event;

import com.xiaoxiang.cultivation.cultivation.CultivationCapability;
import com.xiaoxiang.cultivation.cultivation.CultivationData;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "xiaoxiang_cultivation")
public final class CapabilityEvents {
    private CapabilityEvents() {
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(CultivationCapability.ID,
                    ICapabilityProvider.of(CultivationCapability.CULTIVATION, new CultivationData()));
        }
    }

    /** Hands the server's data to the client's copy of the player (in the game, a packet). */
    public static void syncToClient(ServerPlayer player) {
        CultivationCapability.get(player).ifPresent(data ->
                CultivationCapability.get(player.client).ifPresent(client -> client.copyFrom(data)));
    }
}
