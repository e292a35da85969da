// Stand-in for Tinkers' Construct: its tools and armor.
package slimeknights.tconstruct;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import slimeknights.tconstruct.library.materials.MaterialRegistry;
import slimeknights.tconstruct.library.materials.stats.MaterialStatsId;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;
import slimeknights.tconstruct.library.tools.item.ModifiableItem;

@Mod("tconstruct")
public final class TConstruct {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tconstruct");

    static {
        tool("sword", 250, MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.HANDLE);
        tool("hand_axe", 250, MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING);
        tool("kama", 250, MaterialStatsId.HEAD, MaterialStatsId.HANDLE, MaterialStatsId.BINDING);
        tool("longbow", 250, MaterialStatsId.LIMB, MaterialStatsId.LIMB, MaterialStatsId.GRIP, MaterialStatsId.BOWSTRING);
        tool("fishing_rod", 100, MaterialStatsId.LIMB, MaterialStatsId.BOWSTRING, MaterialStatsId.HEAD);
        tool("plate_chestplate", 400, MaterialStatsId.PLATING);
        tool("plate_boots", 400, MaterialStatsId.PLATING);
    }

    public TConstruct() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        // Tinkers' reads materials from data packs on each reload; here they are filled at each
        // server start.
        MinecraftForge.EVENT_BUS.addListener(ServerStartingEvent.class, event -> MaterialRegistry.load());
    }

    /**
     * Parts and durability are fixed here; Tinkers' reads them from data packs.
     */
    private static void tool(String id, int durability, MaterialStatsId... parts) {
        ITEMS.register(id, () -> new ModifiableItem(new Item.Properties(), new ToolDefinition(List.of(parts), durability)));
    }
}
