/*
 * Loads the mod set and checks what the mod adds at startup. That covers the five flag tiers and
 * the altar, each as block and item, and the altar's menu type. It also covers the stress
 * multiplier a kinetic block entity writes, and an empty list of mixin failures.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.launch.Loader;
import standin.launch.MixinAgent;

class LoadTest {
    @Test
    void loaderConstructsTheModWithItsEntriesAndMixins() throws Exception {
        Loader.load();
        // selvevo_tweaks must be the fourth key in Loader.MODS.
        assertEquals("selvevo_tweaks", List.copyOf(Loader.MODS.keySet()).get(3));
        for (String tier : List.of("low", "mid", "high", "supreme", "immortal", "tool_advancement")) {
            ResourceLocation id = new ResourceLocation("selvevo_tweaks",
                    tier.equals("tool_advancement") ? "tool_advancement_altar" : tier + "_machinery_formation_flag");
            assertNotNull(ForgeRegistries.BLOCKS.getValue(id), id.toString());
            assertNotNull(ForgeRegistries.ITEMS.getValue(id), id.toString());
        }
        assertNotNull(ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("selvevo_tweaks", "tool_advancement_altar")));
        // Only KineticBlockEntityMixin writes the multiplier.
        CompoundTag tag = new CompoundTag();
        new KineticBlockEntity(new BlockPos(0, 0, 0), 4F, 16F).write(tag, false);
        // Type 99 matches any numeric tag, so the stored float passes.
        assertTrue(tag.m_128425_("SelveVoStressMultiplier", 99));
        assertTrue(MixinAgent.FAILURES.isEmpty());
    }
}
