// Stand-in for the Cultivation mod: metals, demon cores, crafting formation flags.
package com.xiaoxiang.cultivation;

import com.xiaoxiang.cultivation.block.formation.CraftingFlagBlock;
import com.xiaoxiang.cultivation.cultivation.ItemTier;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("xiaoxiang_cultivation")
public final class CultivationMod {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "xiaoxiang_cultivation");
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "xiaoxiang_cultivation");
    public static final List<RegistryObject<Item>> METALS = new ArrayList<>();
    public static final List<RegistryObject<Item>> DEMON_CORES = new ArrayList<>();
    public static final List<RegistryObject<Block>> CRAFTING_FLAGS = new ArrayList<>();

    static {
        for (String metal : List.of("refined_iron", "xuan_iron", "cold_iron", "red_copper", "refined_gold")) {
            METALS.add(ITEMS.register(metal, () -> new Item(new Item.Properties())));
        }
        for (Realm realm : Realm.values()) {
            if (realm != Realm.MORTAL) {
                DEMON_CORES.add(ITEMS.register(realm.name().toLowerCase(Locale.ROOT) + "_demon_core",
                        () -> new Item(new Item.Properties())));
            }
        }
        for (ItemTier tier : ItemTier.values()) {
            CRAFTING_FLAGS.add(BLOCKS.register(tier.name().toLowerCase(Locale.ROOT) + "_crafting_formation_flag",
                    () -> new CraftingFlagBlock(BlockBehaviour.Properties.m_284310_().m_60910_(), tier)));
        }
    }

    public CultivationMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }
}
