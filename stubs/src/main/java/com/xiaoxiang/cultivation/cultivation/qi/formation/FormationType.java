// Stand-in for Cultivation's formation types.
package com.xiaoxiang.cultivation.cultivation.qi.formation;

public enum FormationType {
    CRAFTING
}
