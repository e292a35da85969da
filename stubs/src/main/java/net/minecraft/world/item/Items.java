// Stand-in for Minecraft's Items: the vanilla starter items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    /**
     * Plain items here, without the game's tool classes or durability.
     */
    public static final Item IRON_SWORD = register("iron_sword", 1);
    public static final Item STONE_AXE = register("stone_axe", 1);
    public static final Item WOODEN_HOE = register("wooden_hoe", 1);
    public static final Item BOW = register("bow", 1);
    public static final Item FISHING_ROD = register("fishing_rod", 1);
    public static final Item ARROW = register("arrow", 64);

    private Items() {
    }

    private static Item register(String id, int maxStackSize) {
        Item item = new Item(new Item.Properties().stacksTo(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
