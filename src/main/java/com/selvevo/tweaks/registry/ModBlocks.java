/*
 * Queues one machinery formation flag block for each of the five MachineryFlagTier values into a
 * deferred block register. Each block is built from a supplier that captures its tier, so no block
 * instance exists until Forge fires block registration. ModItems reuses these RegistryObjects
 * under the same ids to create the matching block items.
 */
package com.selvevo.tweaks.registry;

import com.selvevo.tweaks.block.MachineryFlagTier;
import com.selvevo.tweaks.block.MachineryFormationFlagBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registers the complete machinery formation flag block family. */
public final class ModBlocks {

    /**
     * Only the blocks queued here are added, and only once this register is attached to the mod
     * event bus; it is independent of the altar's register.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS,
            "selvevo_tweaks"
    );

    public static final RegistryObject<Block> LOW = flag(
            "low_machinery_formation_flag",
            MachineryFlagTier.LOW
    );
    public static final RegistryObject<Block> MID = flag(
            "mid_machinery_formation_flag",
            MachineryFlagTier.MID
    );
    public static final RegistryObject<Block> HIGH = flag(
            "high_machinery_formation_flag",
            MachineryFlagTier.HIGH
    );
    public static final RegistryObject<Block> SUPREME = flag(
            "supreme_machinery_formation_flag",
            MachineryFlagTier.SUPREME
    );
    public static final RegistryObject<Block> IMMORTAL = flag(
            "immortal_machinery_formation_flag",
            MachineryFlagTier.IMMORTAL
    );

    private ModBlocks() {
    }

    /**
     * The tier is captured by the lambda, so the block is built with that tier only when
     * registration runs; registering an id twice on the same register makes Forge reject it.
     */
    private static RegistryObject<Block> flag(String id, MachineryFlagTier tier) {
        return BLOCKS.register(id, () -> new MachineryFormationFlagBlock(tier));
    }
}
