/*
 * Checks how a tool's bound affinity and tier turn the player's cultivation into gear bonuses.
 * These are attribute multipliers from the held sword and worn armour, faster breaking and lighter
 * wear on constitution tools. The tool's tier caps what the realm gives, and a broken tool gives
 * nothing. A physical tool also narrows the cultivation mod's physique bonuses to its tier.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.xiaoxiang.cultivation.cultivation.ZhenyuanBonusHelper;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.tools.helper.ToolDamageUtil;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

class ScalingTest {
    /**
     * A sword needs three materials and other tools one; NONE leaves the advanced stack unbound.
     */
    private static ItemStack bound(String id, int tier, ScalingAffinity affinity) {
        ItemStack stack = id.equals("sword") ? Game.tool(id, "iron", "wood", "wood") : Game.tool(id, "iron");
        ToolRealmRules.advance(stack, tier);
        if (affinity != ScalingAffinity.NONE) ScalingAffinity.bind(stack, affinity);
        return stack;
    }

    private static double value(ServerPlayer player, Attribute attribute) { return player.m_21051_(attribute).getValue(); }

    /**
     * Each player has all three cultivation attributes at 100, no Qi, and the tested item in
     * hotbar slot 0.
     */
    private static ServerPlayer player(ServerLevel level, int realm, ItemStack held) {
        ServerPlayer player = Game.player(level, realm, 0);
        Game.data(player).setAttributes(100, 100, 100);
        player.getInventory().setItem(0, held);
        return player;
    }

    @Test
    void boundGearScalesSpeedArmorKnockbackMiningAndWear() throws Exception {
        ServerLevel level = Game.level();
        ServerPlayer player = player(level, 5, bound("sword", 5, ScalingAffinity.AGILITY));
        player.getInventory().setItem(38, bound("plate_chestplate", 5, ScalingAffinity.CONSTITUTION));
        player.getInventory().setItem(36, bound("plate_boots", 5, ScalingAffinity.PHYSICAL));
        level.tick();
        // At realm 5, a tier-5 agility sword raises the first attribute from 4 by 1.5 to 6. The
        // constitution chestplate and physical boots give 1 and 0.2 on the next two.
        assertEquals(4D * 1.5D, value(player, Attributes.f_22283_), 1e-9);
        assertEquals(1D, value(player, Attributes.f_22284_), 1e-9);
        assertEquals(0.2D, value(player, Attributes.f_22278_), 1e-9);
        PlayerEvent.BreakSpeed breaking = new PlayerEvent.BreakSpeed(player, null, 2F, null);
        MinecraftForge.EVENT_BUS.post(breaking);
        // Speed 2 gains 0.5 × 0.5, so 2 × 1.25 = 2.5.
        assertEquals(2F * (1F + 0.5F * 0.5F), breaking.getNewSpeed(), 1e-6);
        ItemStack tough = bound("sword", 5, ScalingAffinity.CONSTITUTION);
        ItemStack plain = bound("sword", 5, ScalingAffinity.NONE);
        ToolDamageUtil.damage(ToolStack.from(tough), 10, player, tough);
        ToolDamageUtil.damage(ToolStack.from(plain), 10, player, plain);
        // Ten wear on the constitution sword comes out below 8, while the unbound sword takes all
        // 10.
        assertTrue(ToolStack.from(tough).getDamage() < 8);
        assertEquals(10, ToolStack.from(plain).getDamage());
        Game.data(player).setRealm(Realm.FOUNDATION_ESTABLISHMENT);
        level.tick();
        // At FOUNDATION_ESTABLISHMENT the same sword gives 1.2, so the realm picks the multiplier.
        assertEquals(4D * 1.2D, value(player, Attributes.f_22283_), 1e-9);
    }

    @Test
    void physicalToolCapsCultivationsPhysiqueBonuses() throws Exception {
        ServerLevel level = Game.level();
        ServerPlayer player = player(level, 5, Game.item("minecraft:arrow", 1));
        // With no tool in hand, the physique bonuses are 50 attack and 0.5 mining.
        assertEquals(50, ZhenyuanBonusHelper.physiqueAttackBonus(player));
        assertEquals(0.5D, ZhenyuanBonusHelper.physiqueMiningSpeedPct(player), 1e-9);
        player.getInventory().setItem(0, bound("sword", 2, ScalingAffinity.PHYSICAL));
        // A tier-2 physical sword caps them at 4 and 4 × 0.5 / 100 = 0.02; an agility sword or a
        // held physical chestplate drops both to 0.
        assertEquals(4, ZhenyuanBonusHelper.physiqueAttackBonus(player));
        assertEquals(4D * 0.5D / 100D, ZhenyuanBonusHelper.physiqueMiningSpeedPct(player), 1e-9);
        for (ItemStack other : new ItemStack[] {bound("sword", 2, ScalingAffinity.AGILITY),
                bound("plate_chestplate", 2, ScalingAffinity.PHYSICAL)}) {
            player.getInventory().setItem(0, other);
            assertEquals(0, ZhenyuanBonusHelper.physiqueAttackBonus(player));
            assertEquals(0D, ZhenyuanBonusHelper.physiqueMiningSpeedPct(player));
        }
    }

    @Test
    void pointsAreCappedByToolTierAndBrokenToolsGiveNone() throws Exception {
        ServerLevel level = Game.level();
        ItemStack sword = bound("sword", 2, ScalingAffinity.AGILITY);
        ServerPlayer player = player(level, 5, sword);
        level.tick();
        level.tick();
        // A realm-5 player with a tier-2 sword still gets only 4 × 1.2. Once 1000 damage breaks
        // it, speed falls back to 4.
        assertEquals(4D * 1.2D, value(player, Attributes.f_22283_), 1e-9);
        ToolDamageUtil.damage(ToolStack.from(sword), 1000, null, sword);
        level.tick();
        assertEquals(4D, value(player, Attributes.f_22283_));
    }
}
