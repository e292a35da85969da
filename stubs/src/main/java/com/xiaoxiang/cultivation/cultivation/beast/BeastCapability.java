// Stand-in for Cultivation's beast capability.
package com.xiaoxiang.cultivation.cultivation.beast;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public final class BeastCapability {
    public static final Capability<BeastCultivationData> BEAST = new Capability<>("beast_cultivation");
    public static final ResourceLocation ID = new ResourceLocation("xiaoxiang_cultivation", "beast_cultivation");

    private BeastCapability() {
    }

    public static ICapabilityProvider createProvider() { return ICapabilityProvider.of(BEAST, new BeastCultivationData()); }

    public static LazyOptional<BeastCultivationData> get(Entity entity) { return entity.getCapability(BEAST); }
}
