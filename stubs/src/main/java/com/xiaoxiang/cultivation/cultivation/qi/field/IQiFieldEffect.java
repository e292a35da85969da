// Stand-in for Cultivation's Qi field effects: a cube of influence around a centre.
package com.xiaoxiang.cultivation.cultivation.qi.field;

import net.minecraft.core.BlockPos;

public interface IQiFieldEffect {
    BlockPos fieldCenter();

    int fieldRadius();
}
