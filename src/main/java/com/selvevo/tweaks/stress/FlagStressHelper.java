/*
 * Computes a stress multiplier for a kinetic block from machinery flags linked to crafting
 * formations, and lists the spheres anchored by native crafting flags. multiplierAt goes through
 * each qi field effect active at the position. It keeps only formation cores in the same level
 * that pass the m_58901_ and activity checks, then pairs each linked machinery flag with an active
 * crafting sphere of equal radius that contains the position. Overlapping formations do not stack:
 * the lowest tier multiplier wins. nativeCraftingSpheres uses the same radius pairing for
 * CraftingFlagBlock flags and returns unique spheres.
 */
package com.selvevo.tweaks.stress;

import com.selvevo.tweaks.block.MachineryFormationFlagBlock;
import com.xiaoxiang.cultivation.block.formation.CraftingFlagBlock;
import com.xiaoxiang.cultivation.block.formation.FormationCorePlateBlockEntity;
import com.xiaoxiang.cultivation.block.formation.FormationCorePlateBlockEntity.FlagLinkView;
import com.xiaoxiang.cultivation.block.formation.FormationCorePlateBlockEntity.FormationSphere;
import com.xiaoxiang.cultivation.cultivation.qi.field.IQiFieldEffect;
import com.xiaoxiang.cultivation.cultivation.qi.field.QiFieldRegistry;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Resolves overlapping crafting spheres to the single strongest machinery reduction. */
public final class FlagStressHelper {

    private FlagStressHelper() {
    }

    /**
     * Lowest stress multiplier among machinery flags whose active crafting
     * sphere contains the given position; 1 when none applies.
     */
    public static float multiplierAt(ServerLevel level, BlockPos kinetic) {
        // Starting at 1 means no reduction when nothing matches; Math.min can only lower it. Flags
        // giving 0.5 and 0.25 yield 0.25, not their product.
        float strongest = 1.0F;
        for (IQiFieldEffect effect : QiFieldRegistry.of(level).activeFieldsAt(kinetic)) {
            // Effects that are not cores are skipped, as are cores attached to another level,
            // cores that fail m_58901_, inactive cores and cores without an active crafting
            // formation.
            if (!(effect instanceof FormationCorePlateBlockEntity core)
                    || core.m_58904_() != level
                    || core.m_58901_()
                    || !core.isActive()
                    || !core.hasActiveFormation(FormationType.CRAFTING)) {
                continue;
            }

            List<FormationSphere> active =
                    core.getActiveSpheres(FormationType.CRAFTING);
            for (FlagLinkView flag : core.getConnectedFlagViews()) {
                // A flag counts only if it is a crafting link, its position passes m_46805_, and
                // the block there is a MachineryFormationFlagBlock; m_8055_ is read only after the
                // m_46805_ check.
                if (flag.type() != FormationType.CRAFTING
                        || !level.m_46805_(flag.pos())
                        || !(level.m_8055_(flag.pos()).m_60734_()
                                instanceof MachineryFormationFlagBlock machineryFlag)) {
                    continue;
                }
                for (FormationSphere sphere : active) {
                    // Spheres are tied to flags only by equal radius, so a radius-8 flag is
                    // credited with any active radius-8 sphere that contains the kinetic position.
                    if (sphere.radius() == flag.radius()
                            && sphere.contains(kinetic)) {
                        strongest = Math.min(
                                strongest,
                                machineryFlag.machineryTier().stressMultiplier()
                        );
                        // Once the multiplier reaches zero, the method returns at once without
                        // visiting the remaining flags or cores.
                        if (strongest == 0.0F) {
                            return 0.0F;
                        }
                        // One matching sphere is enough for each flag, since that flag's
                        // multiplier is the same for all of its spheres.
                        break;
                    }
                }
            }
        }
        return strongest;
    }

    /** Active crafting spheres anchored by native crafting flags. */
    public static List<FormationSphere> nativeCraftingSpheres(
            FormationCorePlateBlockEntity core
    ) {
        Level level = core.m_58904_();
        // A null level or a non-server level fails the pattern and yields an empty list.
        if (!(level instanceof ServerLevel serverLevel)) {
            return List.of();
        }
        List<FormationSphere> result = new ArrayList<>();
        List<FormationSphere> active =
                core.getActiveSpheres(FormationType.CRAFTING);
        for (FlagLinkView flag : core.getConnectedFlagViews()) {
            // Selection here depends only on the block at the flag's position being a
            // CraftingFlagBlock; flag.type() is not checked.
            if (!serverLevel.m_46805_(flag.pos())
                    || !(serverLevel.m_8055_(flag.pos()).m_60734_()
                            instanceof CraftingFlagBlock)) {
                continue;
            }
            for (FormationSphere sphere : active) {
                // result.contains relies on FormationSphere equality, so a sphere matched by
                // several same-radius flags appears only once.
                if (sphere.radius() == flag.radius() && !result.contains(sphere)) {
                    result.add(sphere);
                }
            }
        }
        // List.copyOf returns an unmodifiable list, so callers cannot change the result.
        return List.copyOf(result);
    }
}
