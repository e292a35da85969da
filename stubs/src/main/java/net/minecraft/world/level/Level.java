// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    private final boolean clientSide;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() { return clientSide; }
    public long m_46467_() { return gameTime; }
    public boolean m_46805_(BlockPos pos) { return pos.m_123342_() >= -64 && pos.m_123342_() < 320; }
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    /**
     * Stores the block's default state with no neighbour updates and no block entity creation,
     * both of which the game's setBlock performs.
     */
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block.defaultBlockState()); }

    public void removeBlock(BlockPos pos) {
        blocks.remove(pos);
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.setRemoved();
    }

    public void addBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
        blockEntity.setLevel(this);
        blockEntity.onLoad();
    }
}
