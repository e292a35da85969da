// Stand-in for Minecraft's ServerPlayer, paired with its client-side twin.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final Player client;

    public ServerPlayer(ServerLevel level) {
        super(level);
        client = new Player(new Level(true));
        Minecraft.getInstance().player = client;
        Minecraft.getInstance().f_91072_ = new MultiPlayerGameMode(this);
    }

    public void closeContainer() {
        if (containerMenu == null) return;
        containerMenu.m_6877_(this);
        client.containerMenu.m_6877_(client);
        containerMenu = null;
        client.containerMenu = null;
        Minecraft.getInstance().setScreen(null);
    }

    /** The server's per-tick menu work: close it once invalid, else send its changes. */
    void tickMenu() {
        if (containerMenu == null) return;
        if (containerMenu.m_6875_(this)) containerMenu.m_38946_();
        else closeContainer();
    }
}
