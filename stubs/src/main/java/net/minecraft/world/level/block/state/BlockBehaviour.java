// Stand-in for Minecraft's BlockBehaviour and its Properties.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private static final VoxelShape CUBE = new VoxelShape(List.of(new double[] {0, 0, 0, 1, 1, 1}));

    protected BlockBehaviour(Properties properties) {
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        return CUBE;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        /**
         * Each setter returns itself and keeps nothing, so strength, hardness and the other
         * settings have no effect in this stub.
         */
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }
        public Properties m_60955_() { return this; }
        public Properties m_60910_() { return this; }
        public Properties m_60999_() { return this; }
    }
}
