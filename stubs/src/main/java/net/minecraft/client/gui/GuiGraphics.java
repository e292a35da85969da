// Stand-in for Minecraft's GuiGraphics: draws into an image, three pixels per GUI pixel.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;
    private int offsetX;
    private int offsetY;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width * 3, height * 3, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.scale(3, 3);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    public void translate(int x, int y) {
        offsetX += x;
        offsetY += y;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2) + offsetX, Math.min(y1, y2) + offsetY, Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** A colour with no alpha is drawn opaque, as in the game. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        graphics.setColor(new Color((color & 0xFF000000) == 0 ? color | 0xFF000000 : color, true));
        graphics.setFont(font.awt);
        // The shadow argument is ignored in this stub, unlike Minecraft, which draws a drop shadow
        // under the text when it is true.
        graphics.drawString(text, x + offsetX, y + offsetY + 7);
        return x + font.width(text);
    }
}
