// Stand-in for Minecraft's client, with no window.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public MultiPlayerGameMode f_91072_;
    public Player player;
    public Screen screen;
    public GuiGraphics frame;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        // The window of 854 x 480 pixels at GUI scale 2.
        screen.init(this, 427, 240);
        // Draws at once, where Minecraft waits for its next frame; the old screen's removed() is
        // not called either.
        render();
    }

    public void render() {
        frame = new GuiGraphics(427, 240);
        screen.m_88315_(frame, 0, 0, 0F);
    }
}
