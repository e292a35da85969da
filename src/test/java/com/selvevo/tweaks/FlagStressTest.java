/*
 * Checks how machinery formation flags linked to an active core plate cut kinetic stress in their
 * reach. It covers the saved multiplier and network stress, and the strongest flag winning. It
 * also checks that inactive cores and native flags change nothing, and that a multiplier read back
 * from a tag is clamped. Last, adding a flag compresses the core's spheres and widens its Qi
 * field.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvevo.tweaks.registry.ModBlocks;
import com.selvevo.tweaks.stress.FlagStressHelper;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.xiaoxiang.cultivation.CultivationMod;
import com.xiaoxiang.cultivation.block.formation.FormationCorePlateBlockEntity;
import com.xiaoxiang.cultivation.cultivation.qi.field.QiFieldRegistry;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class FlagStressTest {
    private static final BlockPos CORE = new BlockPos(0, 64, 0);

    /**
     * Each flag sits at (2, 64, i) and is linked before the core is switched on, so the core
     * starts active with every flag.
     */
    private static FormationCorePlateBlockEntity core(ServerLevel level, List<RegistryObject<Block>> flags) {
        FormationCorePlateBlockEntity core = new FormationCorePlateBlockEntity(CORE);
        level.addBlockEntity(core);
        for (int i = 0; i < flags.size(); i++) {
            level.setBlock(new BlockPos(2, 64, i), flags.get(i).get());
            core.linkFlag(new BlockPos(2, 64, i));
        }
        core.setActive(true);
        return core;
    }

    @Test
    void midFlagCutsAKineticBlocksStressInItsNetwork() throws Exception {
        ServerLevel level = Game.level();
        // Unflagged, this block applies 4 stress, and its network counts 4 × 16.
        KineticBlockEntity kinetic = new KineticBlockEntity(new BlockPos(9, 64, 0), 4F, 16F);
        level.addBlockEntity(kinetic);
        KineticNetwork network = kinetic.getOrCreateNetwork();
        core(level, List.of(ModBlocks.MID));
        // After twenty ticks, the MID flag's 0.7 reaches the block: 4 becomes 2.8, the network 2.8
        // × 16 = 44.8, and 0.7 is saved in lastUpdate.
        for (int tick = 0; tick < 20; tick++) level.tick();
        assertEquals(2.8F, network.members.get(kinetic), 1e-5);
        assertEquals(2.8F * 16, network.calculateStress(), 1e-4);
        assertEquals(0.7F, kinetic.lastUpdate.m_128457_("SelveVoStressMultiplier"), 1e-6);
    }

    @Test
    void strongestFlagWinsAndOnlyActiveMachinerySpheresCount() throws Exception {
        ServerLevel level = Game.level();
        FormationCorePlateBlockEntity core = core(level, List.of(ModBlocks.LOW, ModBlocks.HIGH));
        // With LOW and HIGH linked, 0.5 applies at x = 7 and x = 12, while x = 17 lies outside
        // every sphere.
        assertEquals(0.5F, FlagStressHelper.multiplierAt(level, new BlockPos(7, 64, 0)));
        assertEquals(0.5F, FlagStressHelper.multiplierAt(level, new BlockPos(12, 64, 0)));
        assertEquals(1F, FlagStressHelper.multiplierAt(level, new BlockPos(17, 64, 0)));
        core.setActive(false);
        assertEquals(1F, FlagStressHelper.multiplierAt(level, new BlockPos(7, 64, 0)));
        ServerLevel immortal = Game.level();
        // An IMMORTAL flag cuts stress to 0, while a native crafting flag alone leaves the
        // multiplier at 1.
        core(immortal, List.of(ModBlocks.LOW, ModBlocks.IMMORTAL));
        assertEquals(0F, FlagStressHelper.multiplierAt(immortal, new BlockPos(7, 64, 0)));
        ServerLevel nativeOnly = Game.level();
        core(nativeOnly, List.of(CultivationMod.CRAFTING_FLAGS.get(4)));
        assertEquals(1F, FlagStressHelper.multiplierAt(nativeOnly, new BlockPos(7, 64, 0)));
    }

    @Test
    void savedMultiplierIsReadBackClamped() {
        // Read back, 1.5 and NaN both leave the full 4 stress, and 0.25 gives 1.
        for (float saved : new float[] {1.5F, Float.NaN, 0.25F}) {
            KineticBlockEntity client = new KineticBlockEntity(CORE, 4F, 16F);
            CompoundTag tag = new CompoundTag();
            tag.m_128350_("SelveVoStressMultiplier", saved);
            client.read(tag, true);
            assertEquals(saved == 0.25F ? 1F : 4F, client.calculateStressApplied());
        }
    }

    @Test
    void compressionUsesNativeSpheresAndTheFieldFollowsTheCore() throws Exception {
        ServerLevel level = Game.level();
        // A lone native flag's field misses (12, 64, 0). After a MID flag is linked and one tick
        // passes, the core has one sphere of 8 at CORE and the field covers that point;
        // deactivating drops the core even at CORE.
        FormationCorePlateBlockEntity core = core(level, List.of(CultivationMod.CRAFTING_FLAGS.get(0)));
        BlockPos edge = new BlockPos(12, 64, 0);
        assertFalse(QiFieldRegistry.of(level).activeFieldsAt(edge).contains(core));
        level.setBlock(new BlockPos(3, 64, 0), ModBlocks.MID.get());
        core.linkFlag(new BlockPos(3, 64, 0));
        level.tick();
        assertEquals(List.of(new FormationCorePlateBlockEntity.FormationSphere(CORE, 8)), core.compressedSpheres());
        assertTrue(QiFieldRegistry.of(level).activeFieldsAt(edge).contains(core));
        core.setActive(false);
        assertFalse(QiFieldRegistry.of(level).activeFieldsAt(CORE).contains(core));
    }
}
