// Stand-in for Forge's NetworkHooks: opens a menu on both sides, in-process.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private static int containerCounter;

    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, SimpleMenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        player.closeContainer();
        // One counter shared by all players, where vanilla keeps one per player; both cycle 1 to
        // 100.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, player.getInventory(), player);
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        menu.remote = menu.getType().create(containerCounter, player.client.getInventory(), data);
        player.containerMenu = menu;
        player.client.containerMenu = menu.remote;
        menu.m_38946_();
        MenuScreens.create(menu.remote, Minecraft.getInstance(), provider.getDisplayName());
    }
}
