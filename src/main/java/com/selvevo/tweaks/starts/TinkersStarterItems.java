/*
 * Maps a list of starter stacks to a new list in the same order, swapping the five vanilla items
 * keyed in TOOLS for Tinkers' Construct tools built from fixed materials. Any stack without a
 * recipe passes through unchanged, as does one for which m_41619_ holds. build checks the item,
 * loaded data, part count and each material, and throws IllegalStateException on any mismatch.
 * convert catches RuntimeException for each stack, logs a warning and keeps the native stack, so
 * one failed conversion does not affect the others. The input list itself is not modified.
 */
package com.selvevo.tweaks.starts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.module.material.ToolMaterialHook;
import slimeknights.tconstruct.library.tools.helper.ToolBuildHandler;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;

/** Converts native starter items to Tinkers tools; failed conversion keeps the native item. */
public final class TinkersStarterItems {

    private static final Logger LOGGER = Logger.getLogger("SelveVoTweaks/Starts");

    /**
     * item is a path in the tconstruct namespace; materials holds tconstruct material paths, one
     * per tool part, in the order the tool definition lists its material stats.
     */
    private record KitTool(String item, List<String> materials) {
    }

    /**
     * Keys are full ids in ResourceLocation.toString form; for example "minecraft:bow" becomes a
     * longbow built from wood, wood, wood and string.
     */
    private static final Map<String, KitTool> TOOLS = Map.of(
            "minecraft:iron_sword", new KitTool("sword", List.of("iron", "wood", "wood")),
            "minecraft:stone_axe", new KitTool("hand_axe", List.of("rock", "wood", "string")),
            "minecraft:wooden_hoe", new KitTool("kama", List.of("wood", "wood", "string")),
            "minecraft:bow", new KitTool("longbow", List.of("wood", "wood", "wood", "string")),
            "minecraft:fishing_rod",
                    new KitTool("fishing_rod", List.of("wood", "string", "flint"))
    );

    private TinkersStarterItems() {
    }

    public static List<ItemStack> convert(List<ItemStack> starters) {
        List<ItemStack> result = new ArrayList<>(starters.size());
        for (ItemStack starter : starters) {
            // getKey can return null; baseId is then null, recipe is null and the stack is kept
            // unchanged.
            ResourceLocation baseId = ForgeRegistries.ITEMS.getKey(starter.m_41720_());
            KitTool recipe = baseId == null ? null : TOOLS.get(baseId.toString());
            if (recipe == null || starter.m_41619_()) {
                result.add(starter);
                continue;
            }
            try {
                // The starter's m_41613_ value is passed on as the count of the built tool.
                result.add(build(recipe, starter.m_41613_()));
            } catch (RuntimeException exception) {
                LOGGER.log(
                        Level.WARNING,
                        "Keeping native starter " + baseId
                                + "; Tinkers conversion failed",
                        exception
                );
                result.add(starter);
            }
        }
        return result;
    }

    private static ItemStack build(KitTool recipe, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(
                new ResourceLocation("tconstruct", recipe.item())
        );
        // The pattern test is false for a null lookup as well as for an item that is not
        // IModifiable, so both cases throw here.
        if (!(item instanceof IModifiable modifiable)) {
            throw new IllegalStateException("Missing modifiable Tinkers item: " + recipe.item());
        }
        // If convert runs before the material registry or the tool definition has loaded, every
        // recipe fails here and each native item is kept.
        if (!MaterialRegistry.isFullyLoaded()
                || !modifiable.getToolDefinition().isDataLoaded()) {
            throw new IllegalStateException("Tinkers material/tool data is not loaded");
        }

        List<MaterialStatsId> parts =
                ToolMaterialHook.stats(modifiable.getToolDefinition());
        // The materials are matched to parts by index, so the counts must agree exactly; the
        // longbow definition must report four parts for its four materials.
        if (parts.size() != recipe.materials().size()) {
            throw new IllegalStateException("Unexpected part count: " + recipe.item());
        }

        List<MaterialVariant> materials = new ArrayList<>(parts.size());
        for (int i = 0; i < parts.size(); i++) {
            MaterialId material = new MaterialId("tconstruct", recipe.materials().get(i));
            // Each material is checked against the stat type at the same index; for a sword,
            // "iron" must be accepted by the part at index 0.
            if (!parts.get(i).canUseMaterial(material)) {
                throw new IllegalStateException("Invalid material " + material + " for part " + i);
            }
            materials.add(MaterialVariant.of(material, ""));
        }

        ItemStack tool = ToolBuildHandler.buildItemFromMaterials(
                modifiable,
                new MaterialNBT(materials)
        );
        if (tool.m_41619_()) {
            throw new IllegalStateException("Empty tool: " + recipe.item());
        }
        // The count passed in from convert is applied with m_41764_ after the tool has been
        // checked.
        tool.m_41764_(count);
        return tool;
    }
}
