// Stand-in for Minecraft's LightTexture.
package net.minecraft.client.renderer;

public final class LightTexture {
    public static final int f_109883_ = 0xF000F0;

    private LightTexture() {
    }
}
