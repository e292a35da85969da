// Stand-in for Cultivation's item tiers.
package com.xiaoxiang.cultivation.cultivation;

public enum ItemTier {
    LOW, MID, HIGH, SUPREME, IMMORTAL
}
