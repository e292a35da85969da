// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

public record MutableComponent(ComponentContents contents) implements Component {
    @Override public ComponentContents m_214077_() { return contents; }
    /**
     * Gives the plain text, not Minecraft's debug form.
     */
    @Override public String toString() { return getString(); }
}
