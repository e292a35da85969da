/*
 * A block that opens the tool advancement menu on a main-hand use. The server creates the menu
 * with the altar's position and writes the same position into the open-screen packet, so the
 * client's copy of the menu is built for that same altar. The block also has a fixed three-part
 * outline and two extra tooltip lines.
 */
package com.selvevo.tweaks.block;

import com.selvevo.tweaks.inventory.ToolAdvancementMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public final class ToolAdvancementAltarBlock extends Block {

    /**
     * Joins three boxes, in pixels: a full-width base from 0 to 3 high, a narrower 3–13 column
     * from 3 to 12, and a full-width top from 12 to 16.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(0, 0, 0, 16, 3, 16),
            Block.m_49796_(3, 3, 3, 13, 12, 13),
            Block.m_49796_(0, 12, 0, 16, 16, 16));

    public ToolAdvancementAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos position, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos position, Player player,
                                     InteractionHand hand, BlockHitResult hit) {
        // Off-hand calls are consumed without opening anything, so one click opens the menu at
        // most once.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.CONSUME;
        }
        // The client only reports success; the menu is opened by the server branch below.
        if (level.m_5776_()) {
            return InteractionResult.SUCCESS;
        }
        if (player instanceof ServerPlayer serverPlayer) {
            // The lambda builds the server-side menu for this altar's position, and the buffer
            // writer sends that same position to the client.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((containerId, inventory, menuPlayer) ->
                            new ToolAdvancementMenu(containerId, inventory, position),
                            Component.m_237115_("block.selvevo_tweaks.tool_advancement_altar")),
                    buffer -> buffer.m_130064_(position));
        }
        return InteractionResult.CONSUME;
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter getter, List<Component> tooltip, TooltipFlag advanced) {
        super.m_5871_(stack, getter, tooltip, advanced);
        // These two lines follow whatever the inherited tooltip adds.
        tooltip.add(Component.m_237115_("tooltip.selvevo_tweaks.tool_advancement_altar.use"));
        tooltip.add(Component.m_237115_("tooltip.selvevo_tweaks.tool_advancement_altar.requirements"));
    }
}
