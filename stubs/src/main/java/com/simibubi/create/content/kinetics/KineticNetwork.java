// Stand-in for Create's KineticNetwork: its members' stress and the total they put on it.
package com.simibubi.create.content.kinetics;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.LinkedHashMap;
import java.util.Map;

public class KineticNetwork {
    public final Map<KineticBlockEntity, Float> members = new LinkedHashMap<>();

    public void add(KineticBlockEntity member) { members.put(member, member.calculateStressApplied()); }

    public void updateStressFor(KineticBlockEntity member, float stress) { members.put(member, stress); }

    /** Each member's stress times its speed, as Create sums it. */
    public float calculateStress() {
        float total = 0F;
        for (Map.Entry<KineticBlockEntity, Float> member : members.entrySet()) {
            total += member.getValue() * Math.abs(member.getKey().getSpeed());
        }
        return total;
    }
}
