// Stand-in for Cultivation's bonus categories.
package com.xiaoxiang.cultivation.cultivation;

public enum CultivationBonusCategory {
    MINING_SPEED
}
