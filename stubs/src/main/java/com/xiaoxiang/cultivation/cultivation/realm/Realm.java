// Stand-in for Cultivation's eleven realms.
package com.xiaoxiang.cultivation.cultivation.realm;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public enum Realm {
    MORTAL, QI_CONDENSATION, FOUNDATION_ESTABLISHMENT, CORE_FORMATION, NASCENT_SOUL, SPIRIT_SEVERING,
    VOID_REFINEMENT, BODY_INTEGRATION, MAHAYANA, TRIBULATION, TRUE_IMMORTAL;

    public Component displayName() {
        return Component.m_237115_("realm.xiaoxiang_cultivation." + name().toLowerCase(Locale.ROOT));
    }
}
