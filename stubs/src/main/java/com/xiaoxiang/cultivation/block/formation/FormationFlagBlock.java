// Stand-in for Cultivation's formation flags.
package com.xiaoxiang.cultivation.block.formation;

import com.xiaoxiang.cultivation.cultivation.ItemTier;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

import net.minecraft.world.level.block.Block;

public abstract class FormationFlagBlock extends Block {
    protected FormationFlagBlock(Properties properties) {
        super(properties);
    }

    public abstract FormationType formationType();

    public abstract ItemTier flagTier();

    /** 8 blocks at the low tier, 4 more for each tier above. */
    public int radius() { return 8 + 4 * flagTier().ordinal(); }
}
