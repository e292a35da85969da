// Stand-in for Cultivation's identities.
package com.xiaoxiang.cultivation.cultivation;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public enum Identity {
    SWORDSMAN("swordsman", "Swordsman", () -> new ItemStack(Items.IRON_SWORD),
            () -> List.of(new ItemStack(Items.IRON_SWORD))),
    WOODCUTTER("woodcutter", "Woodcutter", () -> new ItemStack(Items.STONE_AXE),
            () -> List.of(new ItemStack(Items.STONE_AXE))),
    FARMER("farmer", "Farmer", () -> new ItemStack(Items.WOODEN_HOE), () -> List.of(new ItemStack(Items.WOODEN_HOE))),
    HUNTER("hunter", "Hunter", () -> new ItemStack(Items.BOW),
            () -> List.of(new ItemStack(Items.BOW), new ItemStack(Items.ARROW, 16))),
    FISHER("fisher", "Fisher", () -> new ItemStack(Items.FISHING_ROD), () -> List.of(new ItemStack(Items.FISHING_ROD)));

    private final String id;
    private final Supplier<ItemStack> icon;
    private final Supplier<List<ItemStack>> startingGear;

    Identity(String id, String name, Supplier<ItemStack> icon, Supplier<List<ItemStack>> startingGear) {
        this.id = id;
        this.icon = icon;
        this.startingGear = startingGear;
    }

    public String id() { return id; }
    public List<ItemStack> startingGear() { return startingGear.get(); }

    public ResourceLocation portraitTexture() {
        return new ResourceLocation("xiaoxiang_cultivation", "textures/gui/identity/" + id + ".png");
    }

    public void choose(Player player) {
        for (ItemStack stack : startingGear()) player.getInventory().add(stack.m_41777_());
    }
}
