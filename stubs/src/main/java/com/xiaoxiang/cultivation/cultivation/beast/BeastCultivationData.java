// Stand-in for Cultivation's demon beast data: realm and accumulated Qi.
package com.xiaoxiang.cultivation.cultivation.beast;

import com.xiaoxiang.cultivation.cultivation.realm.Realm;

public class BeastCultivationData {
    private Realm realm = Realm.MORTAL;
    private long qiAccumulated;

    public Realm getRealm() { return realm; }
    public void setRealm(Realm realm) { this.realm = realm; }
    public long getQiAccumulated() { return qiAccumulated; }
    public void addQi(long amount) { qiAccumulated += amount; }

    /** Moves up one realm once the Qi reaches the next realm's advance cost. */
    public boolean advance() {
        if (realm == Realm.TRUE_IMMORTAL) return false;
        Realm next = Realm.values()[realm.ordinal() + 1];
        if (qiAccumulated < BeastProgressionRules.advanceCost(next)) return false;
        realm = next;
        return true;
    }
}
