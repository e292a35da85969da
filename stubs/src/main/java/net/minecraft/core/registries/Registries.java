// Stand-in for Minecraft's Registries: the keys of the registries that tags are read for.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class Registries {
    public static final ResourceKey<EntityType<?>> f_256939_ = new ResourceKey<>(new ResourceLocation("entity_type"));
    public static final ResourceKey<Item> ITEM = new ResourceKey<>(new ResourceLocation("item"));

    private Registries() {
    }
}
