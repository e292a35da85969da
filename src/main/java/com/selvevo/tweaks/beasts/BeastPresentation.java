package com.selvevo.tweaks.beasts;

import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.entity.Entity;

/**
 * The beast tier is stamped into the custom name as a `Cultivated` translation
 * with three arguments: the base name, the realm ordinal and the realm's display
 * name. The renderer parses the tier back out of that same component; names with
 * a different structure are ignored.
 */
public final class BeastPresentation {

    /**
     * Both tier() and update() match on this key, so changing it stops existing stamped names from
     * being recognised.
     */
    public static final String NAME_KEY = "entity.selvevo_tweaks.cultivated";

    /** Ring colour per tier, indexed 0–10. */
    private static final int[] COLORS = {
            0x8C8C8C,
            0x33DBB3,
            0x4DEB59,
            0x479EFF,
            0xA85CFF,
            0xF040B8,
            0xFFB32E,
            0xF5FAFF,
            0xFF734D,
            0xBFD9FF,
            0xFFEB8C,
    };

    private BeastPresentation() {
    }

    /** Ring colour for a tier, clamped to 0–10. */
    public static int color(int tier) {
        return COLORS[Math.max(0, Math.min(10, tier))];
    }

    /** The cultivated tier parsed back out of the Name component, or 0. */
    public static int tier(Entity entity) {
        Component name = entity.m_7770_();
        // Only a name built from the Cultivated key carries the tier stamp.
        if (name == null || !(name.m_214077_() instanceof TranslatableContents contents)
                || !NAME_KEY.equals(contents.m_237508_())) {
            return 0;
        }
        Object[] args = contents.m_237523_();
        if (args.length != 3) {
            return 0;
        }
        try {
            int tier = args[1] instanceof Number number ? number.intValue() : Integer.parseInt(args[1].toString());
            return tier >= 1 && tier <= 10 ? tier : 0;
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /** Writes the Cultivated name for the current realm, idempotently. Mortal beasts
     *  are left untouched (no glow/name ring until they first advance). */
    public static void update(Entity entity, Realm realm) {
        if (realm == Realm.MORTAL) {
            return;
        }
        Component name = entity.m_7770_();
        // Unwraps an earlier stamp back to its base name, so re-stamping replaces the stamp rather
        // than nesting one inside another. A saved stamp reads a plain base name back as text.
        if (name != null && name.m_214077_() instanceof TranslatableContents contents
                && NAME_KEY.equals(contents.m_237508_())) {
            Object[] args = contents.m_237523_();
            name = args.length == 0 ? null
                    : args[0] instanceof Component base ? base : Component.m_237113_(args[0].toString());
        }
        if (name == null) {
            // With no usable base name, falls back to the entity type's translated name.
            name = Component.m_237115_(entity.m_6095_().m_20675_());
        }
        MutableComponent stamped = Component.m_237110_(NAME_KEY, name, realm.ordinal(), realm.displayName());
        // Writes only when the stamp changes, so repeated calls leave an unchanged name alone.
        if (!stamped.equals(entity.m_7770_())) {
            entity.m_6593_(stamped);
        }
        // Cultivated beasts glow.
        entity.m_20340_(true);
    }
}
