// Stand-in for Minecraft's BlockState: here, just its block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public record BlockState(Block block) {
    public static final BlockState AIR = new BlockState(new Block(BlockBehaviour.Properties.m_284310_()));

    public Block m_60734_() { return block; }
}
