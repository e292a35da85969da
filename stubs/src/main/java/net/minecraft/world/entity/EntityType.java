// Stand-in for Minecraft's EntityType; its id and tags come from the entity type registry.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public final float width;
    private final EntityFactory<T> factory;

    public EntityType(EntityFactory<T> factory, float width) {
        this.factory = factory;
        this.width = width;
    }

    public T create(Level level) { return factory.create(this, level); }

    public boolean m_204039_(TagKey<EntityType<?>> tag) { return tag.contains(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    public String m_20675_() {
        ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return "entity." + id.m_135827_() + "." + id.m_135815_();
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
