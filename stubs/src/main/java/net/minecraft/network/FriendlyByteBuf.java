// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final Deque<Long> data = new ArrayDeque<>();

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        data.add(pos.m_121878_());
        return this;
    }

    /**
     * Empty reads throw NoSuchElementException, not Netty's IndexOutOfBoundsException.
     */
    public BlockPos m_130135_() { return BlockPos.of(data.remove()); }
}
