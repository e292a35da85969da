/*
 * Every fixture runs Loader.load() before making a new level. Players are added to the level first
 * and only then get their realm and Qi through the capability. Items and Tinkers tools are then
 * resolved from registry ids.
 */
package com.selvevo.tweaks;

import com.xiaoxiang.cultivation.cultivation.CultivationCapability;
import com.xiaoxiang.cultivation.cultivation.CultivationData;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.tools.helper.ToolBuildHandler;
import slimeknights.tconstruct.library.tools.item.IModifiable;
import slimeknights.tconstruct.library.tools.nbt.MaterialNBT;

import standin.launch.Loader;

/** A loaded game to play in: a fresh level, players with cultivation, items by id. */
final class Game {
    private Game() {
    }

    static ServerLevel level() throws Exception {
        Loader.load();
        return new ServerLevel();
    }

    /**
     * Realm indexes Realm.values(), so 0 is the first realm and an index past the end throws.
     */
    static ServerPlayer player(ServerLevel level, int realm, long qi) {
        ServerPlayer player = new ServerPlayer(level);
        level.addEntity(player, false);
        data(player).setRealm(Realm.values()[realm]);
        data(player).setCurrentQi(qi);
        return player;
    }

    /**
     * orElseThrow fails the test at once if the player has no cultivation data.
     */
    static CultivationData data(Player player) { return CultivationCapability.get(player).orElseThrow(); }

    static ItemStack item(String id, int count) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count); }

    /**
     * Material names go under the tconstruct namespace in the tool's part order, each with an
     * empty variant.
     */
    static ItemStack tool(String id, String... materials) {
        return ToolBuildHandler.buildItemFromMaterials((IModifiable) ForgeRegistries.ITEMS.getValue(new ResourceLocation("tconstruct", id)),
                new MaterialNBT(Arrays.stream(materials).map(m -> MaterialVariant.of(new MaterialId("tconstruct", m), "")).toList()));
    }
}
