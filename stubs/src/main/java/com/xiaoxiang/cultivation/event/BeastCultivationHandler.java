// Stand-in for Cultivation's handler of its own demon beasts.
package com.xiaoxiang.cultivation.event;

import com.xiaoxiang.cultivation.cultivation.beast.BeastCapability;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCultivationData;
import com.xiaoxiang.cultivation.cultivation.beast.BeastProgressionRules;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "xiaoxiang_cultivation")
public final class BeastCultivationHandler {
    private static final UUID REALM_HEALTH = UUID.fromString("3f1b9a40-59a4-4c1e-9d55-2c8e7c0b6a11");
    private static final UUID REALM_ATTACK = UUID.fromString("8d2e4c7a-1b3f-4e6d-a5c9-7f0e2d4b6c13");

    private BeastCultivationHandler() {
    }

    /** Cultivation's own demon beasts: living entities of its own entity types. */
    private static boolean isDemonBeast(Entity entity) {
        ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        return entity instanceof LivingEntity && type != null && type.m_135827_().equals("xiaoxiang_cultivation");
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (isDemonBeast(event.getObject())) event.addCapability(BeastCapability.ID, BeastCapability.createProvider());
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !isDemonBeast(event.getEntity())) return;
        LivingEntity entity = (LivingEntity) event.getEntity();
        BeastCapability.get(entity).ifPresent(data -> {
            if (data.getQiAccumulated() == 0L) {
                data.addQi(BeastProgressionRules.advanceCost(Realm.QI_CONDENSATION));
                data.advance();
            }
            syncBeastRealmAttributes(entity, data.getRealm());
        });
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (isDemonBeast(entity) && entity.m_9236_() instanceof ServerLevel level && entity.f_19797_ % 100 == 0) {
            BeastCapability.get(entity).ifPresent(data -> updateBeast(level, entity, data));
        }
    }

    private static void syncBeastRealmAttributes(LivingEntity entity, Realm realm) {
        set(entity.m_21051_(Attributes.MAX_HEALTH), REALM_HEALTH, 10D * realm.ordinal());
        set(entity.m_21051_(Attributes.ATTACK_DAMAGE), REALM_ATTACK, 2D * realm.ordinal());
    }

    private static void set(AttributeInstance attribute, UUID id, double amount) {
        attribute.m_22120_(id);
        if (amount > 0D) {
            attribute.m_22118_(new AttributeModifier(id, "beast_realm", amount, AttributeModifier.Operation.ADDITION));
        }
    }

    private static void updateBeast(ServerLevel level, LivingEntity entity, BeastCultivationData data) {
        data.addQi(10L * (data.getRealm().ordinal() + 1));
        boolean advanced = data.advance();
        if (advanced) syncBeastRealmAttributes(entity, data.getRealm());
        emitDemonBeastAura(level, entity, data.getRealm(), advanced);
    }

    private static void emitDemonBeastAura(ServerLevel level, LivingEntity entity, Realm realm, boolean peak) {
        level.sendParticles("xiaoxiang_cultivation:demon_aura", entity.x, entity.y + 1D, entity.z,
                peak ? 40 : 4 * realm.ordinal());
    }
}
