// Stand-in for Cultivation's beast progression rules.
package com.xiaoxiang.cultivation.cultivation.beast;

import com.xiaoxiang.cultivation.cultivation.realm.Realm;

public final class BeastProgressionRules {
    private BeastProgressionRules() {
    }

    /** The Qi a beast needs to stand at the realm: 100 for realm 1, doubling with each realm. */
    public static long advanceCost(Realm realm) {
        return realm == Realm.MORTAL ? 0L : 100L << (realm.ordinal() - 1);
    }
}
