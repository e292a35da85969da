// Stand-in for Minecraft's Entity, with Forge's capabilities and persistent data.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {
    public int f_19797_;
    public RandomSource random = RandomSource.create(System.nanoTime());
    public double x;
    public double y;
    public double z;
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private Component customName;
    private boolean glowing;

    /** Gathers its capabilities through AttachCapabilitiesEvent, as Forge does on creation. */
    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // No EntityConstructing event comes before this, unlike Forge.
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> value = provider.getCapability(capability);
            if (value.isPresent()) return value;
        }
        return LazyOptional.empty();
    }

    public CompoundTag getPersistentData() { return persistentData; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public void m_6593_(Component name) { customName = name; }
    public Component m_7770_() { return customName; }
    public void m_20340_(boolean glowing) { this.glowing = glowing; }
    public boolean hasGlowingTag() { return glowing; }
    /**
     * Always false here; Minecraft reads the entity's invisible flag.
     */
    public boolean m_20145_() { return false; }
    public float m_20205_() { return type == null ? 0.6F : type.width; }
    /**
     * Always true here, where Minecraft gives false once the entity is removed.
     */
    public boolean m_6084_() { return true; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
