/*
 * Drives the tool advancement altar the way a player would, then checks the refusals behind it.
 * The first test opens the altar, shift-moves a sword, two refined iron and a first-realm core
 * into the menu, and clicks the screen to infuse and then to advance. It checks the bound
 * affinity, the Qi spent, what each step uses up and what the client menu mirrors. The second
 * walks ToolRealmEvents' reasons in check order, then hand and side routing, slot rules, inputs
 * returned on close and menu validity.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvevo.tweaks.client.ToolAdvancementScreen;
import com.selvevo.tweaks.inventory.ToolAdvancementMenu;
import com.selvevo.tweaks.progression.ScalingAffinity;
import com.selvevo.tweaks.progression.ToolRealmEvents;
import com.selvevo.tweaks.progression.ToolRealmRules;
import com.selvevo.tweaks.registry.AdvancementAltarRegistry;
import com.xiaoxiang.cultivation.CultivationMod;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class AltarTest {
    private static final BlockPos ALTAR = new BlockPos(0, 64, 0);

    /**
     * Puts the player two blocks from the altar along z, a spot where the menu stays valid. The
     * realm argument is an index into the realm list.
     */
    private static ServerPlayer atAltar(ServerLevel level, int realm, long qi) {
        level.setBlock(ALTAR, AdvancementAltarRegistry.ALTAR.get());
        ServerPlayer player = Game.player(level, realm, qi);
        player.setPos(0.5, 64, 2);
        return player;
    }

    /**
     * Runs m_6227_ in the player's own level, so passing player.client exercises the client branch
     * of the same click.
     */
    private static InteractionResult use(Player player, InteractionHand hand) {
        return AdvancementAltarRegistry.ALTAR.get().m_6227_(AdvancementAltarRegistry.ALTAR.get().defaultBlockState(),
                player.m_9236_(), ALTAR, player, hand, new BlockHitResult(ALTAR));
    }

    /**
     * Demon cores are listed from the first realm, so core(1) is entry 0; core(0) would index -1
     * and throw.
     */
    private static ItemStack core(int realm) { return new ItemStack(CultivationMod.DEMON_CORES.get(realm - 1).get()); }

    @Test
    void playerInfusesThenAdvancesAToolThroughTheScreen() throws Exception {
        ServerLevel level = Game.level();
        ServerPlayer player = atAltar(level, 1, 100);
        assertEquals(InteractionResult.CONSUME, use(player, InteractionHand.MAIN_HAND));
        ToolAdvancementMenu menu = (ToolAdvancementMenu) player.containerMenu;
        ToolAdvancementScreen screen = (ToolAdvancementScreen) Minecraft.getInstance().screen;
        Inventory inventory = player.getInventory();
        inventory.setItem(0, Game.tool("sword", "iron", "wood", "wood"));
        inventory.setItem(1, Game.item("xiaoxiang_cultivation:refined_iron", 2));
        inventory.setItem(2, core(1));
        // Menu slots 30 to 32 are hotbar slots 0 to 2. Shift-moving them sends the tool to input
        // 0, the core to input 1 and the metal to input 2.
        for (int slot = 30; slot < 33; slot++) menu.m_7648_(player, slot);
        level.tick();
        screen.tick();
        // The click at (261, 34) infuses. Refined iron binds PHYSICAL, 10 of the 100 Qi goes, and
        // one of the two metals is used, leaving 1.
        assertTrue(screen.mouseClicked(261, 34));
        ItemStack tool = menu.inputs().m_8020_(0);
        assertEquals(ScalingAffinity.PHYSICAL, ScalingAffinity.ofTool(tool));
        assertEquals(90, Game.data(player).getCurrentQi());
        assertEquals(1, menu.inputs().m_8020_(2).m_41613_());
        // Use level 3 satisfies the first advance; without it the refusal would be use_level.
        tool.getOrCreateTag().putInt("currentToolLevel", 3);
        level.tick();
        screen.tick();
        // The click at (261, 58) advances to tier 1. Qi falls again, 90 to 80, and the core in
        // input 1 is used up.
        assertTrue(screen.mouseClicked(261, 58));
        assertEquals(1, ToolRealmRules.tier(tool));
        assertEquals(80, Game.data(player).getCurrentQi());
        assertTrue(menu.inputs().m_8020_(1).m_41619_());
        // The client copy shows tier 1 and both actions refused: the next tier needs a higher
        // player realm, and the tool is already bound.
        ToolAdvancementMenu client = (ToolAdvancementMenu) player.client.containerMenu;
        assertEquals(1, client.toolTier());
        assertEquals("player_realm", ToolAdvancementMenu.reason(client.upgradeState()));
        assertEquals("bound", ToolAdvancementMenu.reason(client.infusionState()));
    }

    @Test
    void refusalsLanesRoutingClosingAndValidity() throws Exception {
        ServerLevel level = Game.level();
        ServerPlayer player = atAltar(level, 0, 5);
        ItemStack unbound = Game.tool("sword", "iron", "wood", "wood");
        ItemStack bound = Game.tool("sword", "iron", "wood", "wood");
        ScalingAffinity.bind(bound, ScalingAffinity.MIND);
        ItemStack metal = Game.item("xiaoxiang_cultivation:cold_iron", 1);
        // Refusals come in order: the first input must be a tool, advancing needs a bound tool,
        // and infusing needs an unbound one, a real metal and enough player realm.
        assertEquals("tool", ToolRealmEvents.rejection(player, metal, core(1)));
        assertEquals("unbound", ToolRealmEvents.rejection(player, unbound, core(1)));
        assertEquals("bound", ToolRealmEvents.infusionRejection(player, bound, metal));
        assertEquals("metal", ToolRealmEvents.infusionRejection(player, unbound, core(1)));
        assertEquals("player_realm", ToolRealmEvents.infusionRejection(player, unbound, metal));
        // At QI_CONDENSATION, advancing passes the realm check. Use level 3 then clears use_level,
        // core(2) is the wrong core, and core(1) fails only on the 5 Qi.
        Game.data(player).setRealm(Realm.QI_CONDENSATION);
        assertEquals("use_level", ToolRealmEvents.rejection(player, bound, core(1)));
        bound.getOrCreateTag().putInt("currentToolLevel", 3);
        assertEquals("core", ToolRealmEvents.rejection(player, bound, core(2)));
        assertEquals("qi", ToolRealmEvents.rejection(player, bound, core(1)));
        // At the top tier, max is reported even though Qi is still short.
        ToolRealmRules.advance(bound, 10);
        assertEquals("max", ToolRealmEvents.rejection(player, bound, core(1)));
        // An off-hand use is consumed without a menu. A client-side use answers SUCCESS and opens
        // none there either.
        assertEquals(InteractionResult.CONSUME, use(player, InteractionHand.OFF_HAND));
        assertNull(player.containerMenu);
        assertEquals(InteractionResult.SUCCESS, use(player.client, InteractionHand.MAIN_HAND));
        assertNull(player.client.containerMenu);
        use(player, InteractionHand.MAIN_HAND);
        ToolAdvancementMenu menu = (ToolAdvancementMenu) player.containerMenu;
        assertFalse(menu.m_38853_(0).m_5857_(metal));
        assertFalse(menu.m_38853_(1).m_5857_(metal));
        assertFalse(menu.m_38853_(2).m_5857_(core(1)));
        Inventory inventory = player.getInventory();
        // Arrows fit no input, so shift-moving swaps them between inventory slot 9 (menu slot 3)
        // and hotbar slot 0 (menu slot 30).
        inventory.setItem(9, Game.item("minecraft:arrow", 5));
        menu.m_7648_(player, 3);
        assertEquals(5, inventory.m_8020_(0).m_41613_());
        menu.m_7648_(player, 30);
        assertEquals(5, inventory.m_8020_(9).m_41613_());
        inventory.setItem(10, metal);
        menu.m_7648_(player, 4);
        assertEquals(1, menu.inputs().m_8020_(2).m_41613_());
        assertFalse(menu.m_6875_(Game.player(level, 1, 0)));
        // Closing returns the metal to the player, landing in the emptied hotbar slot 0.
        player.closeContainer();
        assertEquals("1 xiaoxiang_cultivation:cold_iron", inventory.m_8020_(0).toString());
        use(player, InteractionHand.MAIN_HAND);
        menu = (ToolAdvancementMenu) player.containerMenu;
        player.setPos(9, 64, 0);
        assertFalse(menu.m_6875_(player));
        player.setPos(0.5, 64, 2);
        assertTrue(menu.m_6875_(player));
        level.removeBlock(ALTAR);
        assertFalse(menu.m_6875_(player));
    }
}
