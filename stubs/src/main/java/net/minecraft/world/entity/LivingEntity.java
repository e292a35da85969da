// Stand-in for Minecraft's LivingEntity: health and attributes.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private float health;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Attribute attribute : Attributes.ALL) attributes.put(attribute, new AttributeInstance(attribute));
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float getHealth() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0F, Math.min(health, m_21233_())); }
    public float m_21233_() { return (float) m_21051_(Attributes.MAX_HEALTH).getValue(); }
    /**
     * Every slot reads as empty here; in the game this method is abstract.
     */
    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0F; }
}
