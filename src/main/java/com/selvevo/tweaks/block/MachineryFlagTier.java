/*
 * Pairs each Machinery flag tier with a cultivation ItemTier and a fractional stress reduction,
 * and stressMultiplier turns that reduction into the factor that remains.
 */
package com.selvevo.tweaks.block;

import com.xiaoxiang.cultivation.cultivation.ItemTier;

/** Machinery Formation Flag tiers: the matching flag tier and its stress reduction. */
public enum MachineryFlagTier {
    LOW(ItemTier.LOW, 0.15F),
    MID(ItemTier.MID, 0.30F),
    HIGH(ItemTier.HIGH, 0.50F),
    SUPREME(ItemTier.SUPREME, 0.75F),
    IMMORTAL(ItemTier.IMMORTAL, 1.0F);

    public final ItemTier xiaoxiangTier;
    public final float reduction;

    MachineryFlagTier(ItemTier xiaoxiangTier, float reduction) {
        this.xiaoxiangTier = xiaoxiangTier;
        this.reduction = reduction;
    }

    /**
     * SUPREME gives 1.0 - 0.75 = 0.25, and IMMORTAL gives a multiplier of 0.
     */
    public float stressMultiplier() {
        return 1.0F - reduction;
    }
}
