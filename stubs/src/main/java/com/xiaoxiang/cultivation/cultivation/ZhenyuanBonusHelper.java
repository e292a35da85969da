// Stand-in for Cultivation's physique bonuses.
package com.xiaoxiang.cultivation.cultivation;

import net.minecraft.world.entity.player.Player;

public final class ZhenyuanBonusHelper {
    private ZhenyuanBonusHelper() {
    }

    public static int physiqueAttackBonus(Player player) {
        return CultivationCapability.get(player).map(data -> data.getEffectiveAttrPhysique() / 2).orElse(0);
    }

    public static double physiqueMiningSpeedPct(Player player) {
        return CultivationCapability.get(player).map(data -> data.getEffectiveAttrPhysique() * 0.005D).orElse(0D);
    }
}
