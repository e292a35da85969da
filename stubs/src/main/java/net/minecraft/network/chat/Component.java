// Stand-in for Minecraft's Component: translatable and literal chat text.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    ComponentContents m_214077_();

    default String getString() { return m_214077_().text(); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(new TranslatableContents(key)); }
    /**
     * Two literals of the same text are unequal here, unlike Minecraft.
     */
    static MutableComponent m_237113_(String text) { return new MutableComponent(() -> text); }
    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(new TranslatableContents(key, args));
    }
}
