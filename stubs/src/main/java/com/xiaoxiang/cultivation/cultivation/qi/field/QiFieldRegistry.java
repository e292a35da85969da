// Stand-in for Cultivation's Qi field registry.
package com.xiaoxiang.cultivation.cultivation.qi.field;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class QiFieldRegistry {
    private static final Map<Level, QiFieldRegistry> REGISTRIES = new WeakHashMap<>();
    private final Map<IQiFieldEffect, Bounds> indexed = new LinkedHashMap<>();

    private record Bounds(BlockPos center, int radius) {
        boolean contains(BlockPos pos) {
            return Math.abs(pos.x() - center.x()) <= radius && Math.abs(pos.y() - center.y()) <= radius
                    && Math.abs(pos.z() - center.z()) <= radius;
        }
    }

    public static QiFieldRegistry of(Level level) { return REGISTRIES.computeIfAbsent(level, key -> new QiFieldRegistry()); }

    /** Indexes the effect's bounds as they are now; bounds that change later need a new register. */
    public void register(IQiFieldEffect effect) { indexed.put(effect, new Bounds(effect.fieldCenter(), effect.fieldRadius())); }

    public void unregister(IQiFieldEffect effect) { indexed.remove(effect); }

    public List<IQiFieldEffect> activeFieldsAt(BlockPos pos) {
        return indexed.entrySet().stream().filter(entry -> entry.getValue().contains(pos)).map(Map.Entry::getKey).toList();
    }
}
