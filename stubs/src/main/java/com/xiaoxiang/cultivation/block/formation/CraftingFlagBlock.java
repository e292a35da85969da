// Stand-in for Cultivation's native crafting formation flag.
package com.xiaoxiang.cultivation.block.formation;

import com.xiaoxiang.cultivation.cultivation.ItemTier;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

public class CraftingFlagBlock extends FormationFlagBlock {
    private final ItemTier tier;

    public CraftingFlagBlock(Properties properties, ItemTier tier) {
        super(properties);
        this.tier = tier;
    }

    @Override public FormationType formationType() { return FormationType.CRAFTING; }
    @Override public ItemTier flagTier() { return tier; }
}
