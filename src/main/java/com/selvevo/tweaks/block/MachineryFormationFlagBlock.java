/*
 * A formation flag block that always reports a crafting formation and takes its flag tier from the
 * MachineryFlagTier passed at construction, which machineryTier also hands back to callers.
 */
package com.selvevo.tweaks.block;

import com.xiaoxiang.cultivation.block.formation.FormationFlagBlock;
import com.xiaoxiang.cultivation.cultivation.ItemTier;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** A Formation Flag configured for Machinery: a crafting formation at its
 * Machinery tier's flag tier. */
public final class MachineryFormationFlagBlock extends FormationFlagBlock {
    private final MachineryFlagTier tier;

    public MachineryFormationFlagBlock(MachineryFlagTier tier) {
        // Every tier shares the same block properties, so instances differ only in the stored
        // tier.
        super(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F).m_60955_().m_60910_());
        this.tier = tier;
    }

    public MachineryFlagTier machineryTier() {
        return tier;
    }

    @Override
    public FormationType formationType() {
        return FormationType.CRAFTING;
    }

    @Override
    public ItemTier flagTier() {
        // Maps through the enum's xiaoxiangTier, so a HIGH Machinery flag reports ItemTier.HIGH.
        return tier.xiaoxiangTier;
    }
}
