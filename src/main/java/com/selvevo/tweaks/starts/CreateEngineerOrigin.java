/*
 * Supplies the id string, portrait stack and starter stack list for the Create engineer start.
 * Each call looks up the items in the "create" namespace of the Forge item registry and returns
 * new stacks, so callers never share an ItemStack.
 */
package com.selvevo.tweaks.starts;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/** Authoritative identity and starter contents for the Create engineer. */
public final class CreateEngineerOrigin {

    public static final String ID = "selvevo_create_engineer";

    private CreateEngineerOrigin() {
    }

    public static ItemStack portrait() {
        return item("goggles", 1);
    }

    /**
     * Returns ten andesite_alloy and one goggles, in that order, as an immutable list.
     */
    public static List<ItemStack> starterItems() {
        return List.of(item("andesite_alloy", 10), item("goggles", 1));
    }

    /**
     * When the lookup returns null, this throws an IllegalStateException that names the full
     * create: id instead of returning a stack.
     */
    private static ItemStack item(String path, int count) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("create", path));
        if (item == null) {
            throw new IllegalStateException("Required Create item is missing: create:" + path);
        }
        return new ItemStack(item, count);
    }
}
