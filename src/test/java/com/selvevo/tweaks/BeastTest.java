/*
 * Spawns beasts registered under alexsmobs ids, plus a native demon wolf, and checks what the
 * beast capability gives them. Each eligible beast gets one realm roll on first joining, never
 * below a per-species floor, and is named with its realm and tier. It also glows, gets raised
 * health, and gains Qi over ticks. Only the native wolf emits particles, and only the rolled
 * komodo draws a tier circle. Seeded randoms make every roll repeatable.
 */
package com.selvevo.tweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selvevo.tweaks.beasts.AlexBeastRules;
import com.selvevo.tweaks.beasts.BeastPresentation;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCapability;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCultivationData;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class BeastTest {
    /**
     * The elephant, a plain LivingEntity rather than this Enemy type, gets the capability but is
     * not resolved and draws no circle.
     */
    static class Beast extends LivingEntity implements Enemy {
        Beast(EntityType<?> type, Level level) {
            super(type, level);
        }
    }

    private static final EntityType<Beast> CROCODILE = type("alexsmobs:crocodile", Beast::new);
    private static final EntityType<Beast> KOMODO = type("alexsmobs:komodo_dragon", Beast::new);
    private static final EntityType<LivingEntity> ELEPHANT = type("alexsmobs:elephant", LivingEntity::new);
    private static final EntityType<LivingEntity> WOLF = type("xiaoxiang_cultivation:demon_wolf", LivingEntity::new);
    /** Its random's first roll succeeds (under 0.1) and its second fails. */
    private static final long ONE_MORE_REALM = 31676;

    /**
     * Each constant registers its type under the given id at class load, so id-based rules find
     * these beasts.
     */
    private static <T extends LivingEntity> EntityType<T> type(String id, EntityType.EntityFactory<T> factory) {
        EntityType<T> type = new EntityType<>(factory, 1.2F);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    /**
     * The seeded random is set before the entity joins, because joining is when its realm roll
     * draws from it.
     */
    private static <T extends LivingEntity> T spawn(ServerLevel level, EntityType<T> type, long seed) {
        T entity = type.create(level);
        entity.random = RandomSource.create(seed);
        level.addEntity(entity, false);
        return entity;
    }

    private static BeastCultivationData data(LivingEntity entity) { return BeastCapability.get(entity).orElseThrow(); }

    /**
     * Posts a render event and returns the vertices of the first buffer opened, or an empty list
     * when nothing was drawn.
     */
    private static List<VertexConsumer.Vertex> render(LivingEntity entity) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post<>(entity, new PoseStack(), buffers));
        return buffers.buffers.isEmpty() ? List.of() : buffers.buffers.values().iterator().next().vertices;
    }

    @Test
    void eligibleBeastRollsAboveItsFloorAndIsStampedAndUpdated() throws Exception {
        ServerLevel level = Game.level();
        Beast komodo = spawn(level, KOMODO, ONE_MORE_REALM);
        // ONE_MORE_REALM lifts the komodo one realm above its floor, FOUNDATION_ESTABLISHMENT, to
        // CORE_FORMATION, which its name shows as tier 3.
        assertEquals(Realm.CORE_FORMATION, data(komodo).getRealm());
        assertEquals("entity.alexsmobs.komodo_dragon [Core Formation, tier 3]", komodo.m_7770_().getString());
        assertTrue(komodo.hasGlowingTag());
        // A rolled Core Formation komodo glows and starts at its full 50 health.
        assertEquals(50F, komodo.m_21233_());
        assertEquals(50F, komodo.getHealth());
        long qi = data(komodo).getQiAccumulated();
        for (int tick = 0; tick < 100; tick++) level.tick();
        assertTrue(data(komodo).getQiAccumulated() > qi);
        // The cultivated komodo emits no particles in 100 ticks. The demon wolf, with f_19797_ at
        // 100, does after one tick.
        assertEquals(0, level.particles);
        ServerLevel wild = Game.level();
        spawn(wild, WOLF, 0).f_19797_ = 100;
        wild.tick();
        assertTrue(wild.particles > 0);
    }

    @Test
    void cultivatedBeastRendersItsTierCircleBothWays() throws Exception {
        ServerLevel level = Game.level();
        List<VertexConsumer.Vertex> circle = render(spawn(level, KOMODO, ONE_MORE_REALM));
        // The circle is eight vertices, all 0xD2479EFF. The seed-0 crocodile and the elephant draw
        // none, even after the elephant is updated to CORE_FORMATION.
        assertEquals(Collections.nCopies(8, 0xD2479EFF), circle.stream().map(VertexConsumer.Vertex::argb).toList());
        assertEquals(List.of(), render(spawn(level, CROCODILE, 0)));
        LivingEntity elephant = spawn(level, ELEPHANT, 0);
        BeastPresentation.update(elephant, Realm.CORE_FORMATION);
        assertEquals(List.of(), render(elephant));
    }

    @Test
    void rollsHappenOnceAboveTheFloorAndNamesAreRestamped() throws Exception {
        ServerLevel level = Game.level();
        LivingEntity elephant = spawn(level, ELEPHANT, ONE_MORE_REALM);
        assertTrue(BeastCapability.get(elephant).isPresent());
        assertFalse(elephant.getPersistentData().m_128471_(AlexBeastRules.RESOLVED));
        // Added with true, this komodo keeps the 10 health set before joining instead of a rolled
        // maximum.
        Beast loaded = KOMODO.create(level);
        loaded.m_21153_(10F);
        level.addEntity(loaded, true);
        assertEquals(10F, loaded.getHealth());
        Beast crocodile = spawn(level, CROCODILE, ONE_MORE_REALM);
        // A second add leaves the crocodile at the realm its first roll gave.
        level.addEntity(crocodile, false);
        assertEquals(Realm.QI_CONDENSATION, data(crocodile).getRealm());
        Beast komodo = spawn(level, KOMODO, 0);
        // A komodo preset below its floor is raised to FOUNDATION_ESTABLISHMENT on joining.
        data(komodo).setRealm(Realm.QI_CONDENSATION);
        level.addEntity(komodo, false);
        assertEquals(Realm.FOUNDATION_ESTABLISHMENT, data(komodo).getRealm());
        Object base = ((TranslatableContents) komodo.m_7770_().m_214077_()).m_237523_()[0];
        assertEquals(Component.m_237115_("entity.alexsmobs.komodo_dragon"), base);
        // A name whose tier argument is not a number reads as tier 0. Update restamps it while
        // keeping the custom base name Rex.
        komodo.m_6593_(Component.m_237110_("entity.selvevo_tweaks.cultivated", "Rex", "three", "realm"));
        assertEquals(0, BeastPresentation.tier(komodo));
        BeastPresentation.update(komodo, Realm.FOUNDATION_ESTABLISHMENT);
        assertEquals("Rex [Foundation Establishment, tier 2]", komodo.m_7770_().getString());
    }
}
