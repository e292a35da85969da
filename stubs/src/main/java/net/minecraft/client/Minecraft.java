// Stand-in for Minecraft's client: the local player, its game mode and the open screen, with no window.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /** The GUI-scaled window: 854 x 480 pixels at GUI scale 2. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font font = new Font();
    public MultiPlayerGameMode f_91072_;
    public Player player;
    public Screen screen;
    /** The last frame drawn, which a run can save as a picture. */
    public GuiGraphics frame;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.init(this, WIDTH, HEIGHT);
        render();
    }

    public void render() {
        frame = new GuiGraphics(WIDTH, HEIGHT);
        screen.m_88315_(frame, 0, 0, 0F);
    }
}
