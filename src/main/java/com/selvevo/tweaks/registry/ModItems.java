/*
 * Registers one block item for each machinery flag block, using the same ids so each item resolves
 * to its block. Every item is an anonymous BlockItem whose m_7373_ override adds two translated
 * tooltip lines: a fixed radius/core line and a reduction line that is given the tier's percent.
 * The percents 15, 30, 50, 75 and 100 are hard-coded here and not read from MachineryFlagTier.
 * Changing a tier's stress multiplier therefore leaves the tooltip as it was until the number
 * passed here is changed to match.
 */
package com.selvevo.tweaks.registry;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registers BlockItems with persistent tooltips. */
public final class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS,
            "selvevo_tweaks"
    );

    public static final RegistryObject<Item> LOW = flag(
            "low_machinery_formation_flag",
            ModBlocks.LOW,
            15
    );
    public static final RegistryObject<Item> MID = flag(
            "mid_machinery_formation_flag",
            ModBlocks.MID,
            30
    );
    public static final RegistryObject<Item> HIGH = flag(
            "high_machinery_formation_flag",
            ModBlocks.HIGH,
            50
    );
    public static final RegistryObject<Item> SUPREME = flag(
            "supreme_machinery_formation_flag",
            ModBlocks.SUPREME,
            75
    );
    public static final RegistryObject<Item> IMMORTAL = flag(
            "immortal_machinery_formation_flag",
            ModBlocks.IMMORTAL,
            100
    );

    private ModItems() {
    }

    /**
     * The block comes in as a Supplier so that block.get() runs only inside the item supplier,
     * after the blocks have been registered. reductionPercent is captured by the anonymous class
     * and shown as it is.
     */
    private static RegistryObject<Item> flag(
            String id,
            Supplier<? extends Block> block,
            int reductionPercent
    ) {
        return ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()) {
            // The override does not call super, so the tooltip holds only the two lines added
            // below, in that order.
            @Override
            public void m_7373_(
                    ItemStack stack,
                    Level level,
                    List<Component> tooltip,
                    TooltipFlag advanced
            ) {
                tooltip.add(Component.m_237115_(
                        "tooltip.selvevo_tweaks.machinery_flag.radius_core"
                ));
                // The int is passed as a format argument of the translation key; for SUPREME, 75
                // fills the placeholder in that key's language entry.
                tooltip.add(Component.m_237110_(
                        "tooltip.selvevo_tweaks.machinery_flag.reduction",
                        reductionPercent
                ));
            }
        });
    }
}
