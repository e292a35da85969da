/*
 * Recomputes three attribute modifiers, keyed by the SPEED, ARMOR and KNOCKBACK ids, at the end of
 * each player tick, and enlarges break speed in the BreakSpeed event. The held stack's agility
 * points feed both the speed value and the mining multiplier. Each armor-tagged equipment slot
 * adds capped contributions from its constitution and physical points, and set keeps a single
 * modifier per id.
 */
package com.selvevo.tweaks.progression;

import com.xiaoxiang.cultivation.cultivation.CultivationBonusCategory;
import com.xiaoxiang.cultivation.cultivation.CultivationCapability;

import java.util.UUID;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "selvevo_tweaks")
public final class ScalingEquipmentEvents {

    /**
     * Fixed ids let set find and replace the modifier written on an earlier tick instead of
     * stacking new ones.
     */
    private static final UUID SPEED = UUID.fromString("c731d104-cb83-40b0-b481-bb121b5d3f71");
    private static final UUID ARMOR = UUID.fromString("0ae874f5-621a-4650-bae7-a7f5fd6738dd");
    private static final UUID KNOCKBACK = UUID.fromString("f526f136-7890-4839-9399-9a31e98808a7");

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (event.phase != TickEvent.Phase.END || player.m_9236_().m_5776_()) return;

        ItemStack weapon = player.m_21205_();
        // An armor item held in hand gives no speed; otherwise 100 agility points give a 0.5
        // MULTIPLY_TOTAL modifier.
        double speed = ScalingEffects.armor(weapon) ? 0D : ScalingEffects.speedFraction(
                ScalingEffects.points(player, weapon, ScalingAffinity.AGILITY));
        double armor = 0D;
        double knockback = 0D;
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack item = player.m_6844_(slot);
            // Only armor-tagged pieces count toward the armor and knockback totals.
            if (!ScalingEffects.armor(item)) continue;
            int constitution = ScalingEffects.points(player, item, ScalingAffinity.CONSTITUTION);
            int physical = ScalingEffects.points(player, item, ScalingAffinity.PHYSICAL);
            // Per piece, 100 constitution points add 1.0 armor (capped at 5 from 2500 points), and
            // 100 physical points add 0.2 knockback (capped at 0.25 from 157 points), so four
            // pieces can reach 20 and 1.0.
            armor += Math.min(5D, Math.sqrt(constitution) * 0.10D);
            knockback += Math.min(0.25D, Math.sqrt(physical) * 0.02D);
        }
        set(player, Attributes.f_22283_, SPEED, speed, AttributeModifier.Operation.MULTIPLY_TOTAL);
        set(player, Attributes.f_22284_, ARMOR, armor, AttributeModifier.Operation.ADDITION);
        set(player, Attributes.f_22278_, KNOCKBACK, knockback, AttributeModifier.Operation.ADDITION);
    }

    private static void set(Player player, Attribute attribute, UUID id, double value, AttributeModifier.Operation op) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) return;
        AttributeModifier current = instance.m_22111_(id);
        // An unchanged value returns early, so a steady player causes no modifier churn on each
        // tick.
        if (current != null && Double.compare(current.m_22218_(), value) == 0) return;
        if (current != null) instance.m_22120_(id);
        // A value of zero leaves the modifier removed, which is how a bonus disappears once the
        // item no longer earns it.
        if (value > 0D) instance.m_22118_(new AttributeModifier(id, "selvevo.cultivation", value, op));
    }

    @SubscribeEvent
    public static void mining(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        ItemStack tool = player.m_21205_();
        if (ScalingEffects.armor(tool)) return;
        double category = CultivationCapability.get(player)
                .map(data -> data.bonusCategoryScale(CultivationBonusCategory.MINING_SPEED))
                .orElse(0D);
        double scale = ScalingEffects.speedFraction(ScalingEffects.points(player, tool, ScalingAffinity.AGILITY))
                * Math.max(0D, category);
        if (scale > 0D) event.setNewSpeed((float) (event.getNewSpeed() * (1D + scale)));
    }

}
