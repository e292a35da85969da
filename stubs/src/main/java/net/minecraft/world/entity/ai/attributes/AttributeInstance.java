// Stand-in for Minecraft's AttributeInstance: a base value and its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        baseValue = attribute.defaultValue();
    }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** Additions first, then each MULTIPLY_BASE of that sum, then each MULTIPLY_TOTAL, as in the game. */
    public double getValue() {
        double base = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.ADDITION) base += modifier.amount();
        }
        double value = base;
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * modifier.amount();
        }
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1D + modifier.amount();
        }
        // The game passes this result through the attribute's range clamp; this stub returns it
        // unclamped, so a value can fall outside the attribute's bounds.
        return value;
    }
}
