/*
 * Declares block, item and menu-type deferred registers in the "selvevo_tweaks" namespace and
 * queues one altar block, its block item and one menu type, all under the id
 * "tool_advancement_altar". The entries are created only once each register is attached to the mod
 * event bus, and each RegistryObject can be resolved only after that registration has run. The
 * item supplier depends on the block already being registered, which Forge ensures by registering
 * blocks before items.
 */
package com.selvevo.tweaks.registry;

import com.selvevo.tweaks.block.ToolAdvancementAltarBlock;
import com.selvevo.tweaks.inventory.ToolAdvancementMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registers the tool advancement altar family. */
public final class AdvancementAltarRegistry {

    /**
     * A separate block register from ModBlocks.BLOCKS even though both use the same namespace, so
     * each must be registered on its own before its entries exist.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS,
            "selvevo_tweaks"
    );
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS,
            "selvevo_tweaks"
    );
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(
            ForgeRegistries.MENU_TYPES,
            "selvevo_tweaks"
    );

    /**
     * IForgeMenuType.create wraps ToolAdvancementMenu::new as a factory that also receives the
     * extra buffer sent when the menu is opened.
     */
    public static final RegistryObject<MenuType<ToolAdvancementMenu>> MENU = MENUS.register(
            "tool_advancement_altar",
            () -> IForgeMenuType.create(ToolAdvancementMenu::new)
    );
    public static final RegistryObject<Block> ALTAR = BLOCKS.register(
            "tool_advancement_altar",
            () -> new ToolAdvancementAltarBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(3.0f, 6.0f).m_60999_().m_60955_())
    );
    /**
     * ALTAR.get() stays inside the supplier; calling it while the class loads would fail because
     * the block is not registered yet.
     */
    public static final RegistryObject<Item> ALTAR_ITEM = ITEMS.register(
            "tool_advancement_altar",
            () -> new BlockItem(ALTAR.get(), new Item.Properties())
    );

    private AdvancementAltarRegistry() {
    }
}
