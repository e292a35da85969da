// Stand-in for Cultivation's demon material rules.
package com.xiaoxiang.cultivation.cultivation.beast;

import com.xiaoxiang.cultivation.CultivationMod;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import java.util.Optional;

import net.minecraft.world.item.Item;

public final class DemonMaterialDropRules {
    private DemonMaterialDropRules() {
    }

    public static Optional<Realm> demonCoreRealm(Item item) {
        for (int realm = 1; realm < Realm.values().length; realm++) {
            if (CultivationMod.DEMON_CORES.get(realm - 1).get() == item) return Optional.of(Realm.values()[realm]);
        }
        return Optional.empty();
    }
}
