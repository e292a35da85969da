// Stand-in for Cultivation's player capability.
package com.xiaoxiang.cultivation.cultivation;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public final class CultivationCapability {
    public static final Capability<CultivationData> CULTIVATION = new Capability<>("cultivation");
    public static final ResourceLocation ID = new ResourceLocation("xiaoxiang_cultivation", "cultivation");

    private CultivationCapability() {
    }

    public static LazyOptional<CultivationData> get(Player player) { return player.getCapability(CULTIVATION); }
}
