// Stand-in for Cultivation's player data: realm, Qi and attribute points.
package com.xiaoxiang.cultivation.cultivation;

import com.xiaoxiang.cultivation.cultivation.realm.Realm;

public class CultivationData {
    private Realm realm = Realm.MORTAL;
    private long currentQi;
    private int physique;
    private int constitution;
    private int agility;

    public Realm getRealm() { return realm; }
    public void setRealm(Realm realm) { this.realm = realm; }
    public long getCurrentQi() { return currentQi; }
    public void setCurrentQi(long currentQi) { this.currentQi = currentQi; }

    public boolean consumeQi(long amount) {
        if (amount < 0 || currentQi < amount) return false;
        currentQi -= amount;
        return true;
    }

    public void setAttributes(int physique, int constitution, int agility) {
        this.physique = physique;
        this.constitution = constitution;
        this.agility = agility;
    }

    public int getEffectiveAttrPhysique() { return physique; }
    public int getEffectiveAttrConstitution() { return constitution; }
    public int getEffectiveAttrAgility() { return agility; }

    /** Each realm adds a tenth to every bonus category. */
    public double bonusCategoryScale(CultivationBonusCategory category) { return realm.ordinal() / 10D; }

    public void copyFrom(CultivationData other) {
        realm = other.realm;
        currentQi = other.currentQi;
        setAttributes(other.physique, other.constitution, other.agility);
    }
}
