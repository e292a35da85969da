// Stand-in for Minecraft's BlockEntity, ticked by its level.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockEntity {
    private final BlockPos pos;
    private Level level;
    private boolean removed;

    public BlockEntity(BlockPos pos) {
        this.pos = pos;
    }

    public BlockPos m_58899_() { return pos; }
    public Level m_58904_() { return level; }
    public boolean m_58901_() { return removed; }
    public void setLevel(Level level) { this.level = level; }
    public void setRemoved() { removed = true; }
    public void onLoad() {}
    /**
     * Does nothing here; the game marks the chunk as needing a save.
     */
    public void setChanged() {}
    public void tick() {}
}
