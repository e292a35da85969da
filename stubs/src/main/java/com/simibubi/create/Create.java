// Stand-in for the Create mod: the items that the Create engineer starts with.
package com.simibubi.create;

import net.minecraft.world.item.Item;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only two items, where the Create mod registers its whole item set.
 */
@Mod("create")
public final class Create {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "create");

    static {
        ITEMS.register("andesite_alloy", () -> new Item(new Item.Properties()));
        ITEMS.register("goggles", () -> new Item(new Item.Properties().stacksTo(1)));
    }

    public Create() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
