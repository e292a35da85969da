/*
 * Lists five scaling affinities plus NONE and links each affinity to a cultivation metal item
 * path. A tool's affinity is stored as an ordinal in its Tinkers' persistent data under KEY.
 * ofMetal maps an item to its affinity, ofTool reads the stored one, and bind writes it once.
 */
package com.selvevo.tweaks.progression;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.tconstruct.library.tools.nbt.ToolStack;

/** The tool-ability families offered by Cultivation's metals. */
public enum ScalingAffinity {
    /**
     * NONE must stay first, because ofTool treats ordinal 0, which is also what an absent key
     * reads as, as unbound.
     */
    NONE("none", ""),
    PHYSICAL("physical", "refined_iron"),
    CONSTITUTION("constitution", "xuan_iron"),
    MIND("mind", "cold_iron"),
    AGILITY("agility", "red_copper"),
    SPIRIT("spirit", "refined_gold");

    public static final ResourceLocation KEY = new ResourceLocation("selvevo_tweaks", "tool_scaling");

    private final String name;
    private final String metal;

    ScalingAffinity(String name, String metal) {
        this.name = name;
        this.metal = metal;
    }

    public Component displayName() { return Component.m_237115_("scaling.selvevo_tweaks." + name); }

    /** Affinities that can be bound but do not scale with any player stat yet. */
    public boolean pending() { return this == MIND || this == SPIRIT; }

    public static ScalingAffinity ofMetal(ItemStack stack) {
        if (stack.m_41619_()) return NONE;
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        if (id == null || !id.m_135827_().equals("xiaoxiang_cultivation")) return NONE;
        for (ScalingAffinity affinity : values()) {
            // NONE is skipped explicitly, so only the five named metals can match, and the path
            // must equal the metal exactly.
            if (affinity != NONE && affinity.metal.equals(id.m_135815_())) return affinity;
        }
        return NONE;
    }

    public static ScalingAffinity ofTool(ItemStack stack) {
        if (!ToolRealmRules.accepts(stack)) return NONE;
        int ordinal = ToolStack.from(stack).getPersistentData().getInt(KEY);
        // Any stored ordinal outside 1 to 5 yields NONE.
        return ordinal > 0 && ordinal < values().length ? values()[ordinal] : NONE;
    }

    /** Throws if the affinity is NONE or the tool is already bound. */
    public static void bind(ItemStack stack, ScalingAffinity affinity) {
        if (affinity == NONE || ofTool(stack) != NONE)
            throw new IllegalArgumentException("A tool has exactly one permanent affinity");
        // The enum ordinal is what gets stored, so reordering the constants changes the affinity
        // of tools that are already bound.
        ToolStack.from(stack).getPersistentData().putInt(KEY, affinity.ordinal());
    }
}
