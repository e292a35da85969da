// Stand-in for Minecraft's MultiPlayerGameMode, handled in-process.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final ServerPlayer server;

    public MultiPlayerGameMode(ServerPlayer server) {
        this.server = server;
    }

    /** A menu button click, handled as the server does: for the open menu, while it is valid. */
    public void m_105208_(int containerId, int buttonId) {
        AbstractContainerMenu menu = server.containerMenu;
        if (menu != null && menu.f_38840_ == containerId && menu.m_6875_(server) && menu.m_6366_(server, buttonId)) {
            menu.m_38946_();
        }
    }
}
