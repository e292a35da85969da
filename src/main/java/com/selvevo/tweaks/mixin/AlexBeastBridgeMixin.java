/*
 * Hooks into Cultivation's beast handler so that entities accepted by AlexBeastRules get the beast
 * capability, receive a realm when they join a server level, and are updated every 100 ticks. The
 * invokers reach the handler's own realm-sync, beast-update and aura methods. The join and tick
 * hooks call these once AlexBeastRules.initialize returns data, and a null result stops either
 * hook. Every injection runs at the head of a handler method, and only the aura hook cancels the
 * handler's own code.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.beasts.AlexBeastRules;
import com.selvevo.tweaks.beasts.BeastPresentation;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCapability;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCultivationData;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;
import com.xiaoxiang.cultivation.event.BeastCultivationHandler;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Treats Alex's beasts as Cultivation demon beasts. */
@Mixin(value = BeastCultivationHandler.class, remap = false)
public abstract class AlexBeastBridgeMixin {
    /**
     * Mixin replaces these bodies with calls into the handler; the thrown error is reached only if
     * that replacement did not happen.
     */
    @Invoker(value = "syncBeastRealmAttributes", remap = false)
    public static void selvevo$syncRealm(LivingEntity entity, Realm realm) { throw new AssertionError(); }
    @Invoker(value = "updateBeast", remap = false)
    public static void selvevo$updateBeast(ServerLevel world, LivingEntity entity, BeastCultivationData data) { throw new AssertionError(); }
    @Invoker(value = "emitDemonBeastAura", remap = false)
    public static void selvevo$beastAura(ServerLevel world, LivingEntity entity, Realm realm, boolean peak) { throw new AssertionError(); }

    @Inject(method = "onAttachCapabilities", at = @At("HEAD"), remap = false)
    private static void selvevo$attachAlexBeast(AttachCapabilitiesEvent<Entity> event, CallbackInfo unused) {
        // The key check stops a second provider from being added when the entity already carries
        // the capability under this ID.
        if (AlexBeastRules.isAlexLiving(event.getObject()) && !event.getCapabilities().containsKey(BeastCapability.ID)) {
            event.addCapability(BeastCapability.ID, BeastCapability.createProvider());
        }
    }

    @Inject(method = "onEntityJoin", at = @At("HEAD"), remap = false)
    private static void selvevo$joinAlexBeast(EntityJoinLevelEvent event, CallbackInfo unused) {
        if (event.getLevel().m_5776_() || !AlexBeastRules.eligible(event.getEntity())) return;
        LivingEntity entity = (LivingEntity) event.getEntity();
        // Read before initialize, so it shows whether the entity had already been resolved before
        // this join.
        boolean newRoll = !entity.getPersistentData().m_128471_(AlexBeastRules.RESOLVED);
        BeastCultivationData data = AlexBeastRules.initialize(entity);
        if (data == null) return;
        selvevo$syncRealm(entity, data.getRealm());
        BeastPresentation.update(entity, data.getRealm());
        // Freshly rolled non-mortal entities that were not loaded from disk start at full health;
        // entities loaded from disk keep their saved health.
        if (newRoll && !event.loadedFromDisk() && data.getRealm() != Realm.MORTAL) entity.m_21153_(entity.m_21233_());
    }

    @Inject(method = "emitDemonBeastAura", at = @At("HEAD"), cancellable = true, remap = false)
    private static void selvevo$replaceAlexParticles(ServerLevel world, LivingEntity entity, Realm realm, boolean peak, CallbackInfo info) {
        // Stops the handler's aura for eligible entities only; other beasts still get it.
        if (AlexBeastRules.eligible(entity)) info.cancel();
    }

    @Inject(method = "onLivingTick", at = @At("HEAD"), remap = false)
    private static void selvevo$tickAlexBeast(LivingEvent.LivingTickEvent event, CallbackInfo unused) {
        LivingEntity entity = event.getEntity();
        if (!AlexBeastRules.eligible(entity) || !(entity.m_9236_() instanceof ServerLevel world) || !entity.m_6084_()) return;
        // Runs when the entity's tick count is 0, 100, 200 and so on.
        if (entity.f_19797_ % 100 != 0) return;
        BeastCultivationData data = AlexBeastRules.initialize(entity);
        // Mortal beasts are not updated or re-synced here.
        if (data == null || data.getRealm() == Realm.MORTAL) return;
        selvevo$updateBeast(world, entity, data);
        selvevo$syncRealm(entity, data.getRealm());
        BeastPresentation.update(entity, data.getRealm());
    }
}
