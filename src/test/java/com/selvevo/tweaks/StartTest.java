/*
 * Checks starting kits once TinkersStarterKitMixin converts them. An added engineer identity comes
 * last, with its own kit and portrait. A chosen hunter kit arrives as a Tinkers longbow with the
 * arrows untouched, and native items stay when Tinkers cannot build the tool.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.xiaoxiang.cultivation.cultivation.Identity;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.tools.nbt.ToolStack;

class StartTest {
    /**
     * toString gives the count and then the id, as in "1 minecraft:iron_sword".
     */
    private static String first(Identity identity) { return identity.startingGear().get(0).toString(); }

    @Test
    void createEngineerIsTheLastIdentity() throws Exception {
        Game.level();
        Identity[] identities = Identity.values();
        Identity engineer = identities[identities.length - 1];
        assertEquals("SELVEVO_CREATE_ENGINEER", engineer.name());
        assertEquals(identities.length - 1, engineer.ordinal());
        assertEquals("selvevo_create_engineer", engineer.id());
        // The engineer's andesite alloy and goggles pass through unconverted, and native
        // identities keep the cultivation mod's portrait path.
        assertEquals(new ResourceLocation("create", "textures/item/goggles.png"), engineer.portraitTexture());
        assertEquals(List.of("10 create:andesite_alloy", "1 create:goggles"),
                engineer.startingGear().stream().map(ItemStack::toString).toList());
        assertEquals("xiaoxiang_cultivation:textures/gui/identity/hunter.png", Identity.HUNTER.portraitTexture().toString());
    }

    @Test
    void chosenNativeKitArrivesAsTinkersTools() throws Exception {
        ServerPlayer player = Game.player(Game.level(), 0, 0);
        Identity.HUNTER.choose(player);
        ItemStack bow = player.getInventory().m_8020_(0);
        // Field 1 of toString is the item id. The longbow's parts are three wood and a string, in
        // that order.
        assertEquals("tconstruct:longbow", bow.toString().split(" ")[1]);
        assertEquals(List.of("tconstruct:wood", "tconstruct:wood", "tconstruct:wood", "tconstruct:string"),
                ToolStack.from(bow).getMaterials().list().stream().map(material -> material.id().toString()).toList());
        assertEquals("16 minecraft:arrow", player.getInventory().m_8020_(1).toString());
    }

    @Test
    void nativeItemStaysWhenTinkersCannotBuild() throws Exception {
        Game.level();
        try {
            // With materials unloaded the sword cannot be built, and without string's stats the
            // bow cannot either, so each stays native. The finally block reloads them for later
            // tests.
            MaterialRegistry.unload();
            assertEquals("1 minecraft:iron_sword", first(Identity.SWORDSMAN));
            MaterialRegistry.load();
            MaterialRegistry.STATS.remove(new MaterialId("tconstruct", "string"));
            assertEquals("1 minecraft:bow", first(Identity.HUNTER));
        } finally {
            MaterialRegistry.load();
        }
    }
}
