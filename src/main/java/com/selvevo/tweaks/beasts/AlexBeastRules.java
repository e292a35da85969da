package com.selvevo.tweaks.beasts;

import com.xiaoxiang.cultivation.cultivation.beast.BeastCapability;
import com.xiaoxiang.cultivation.cultivation.beast.BeastCultivationData;
import com.xiaoxiang.cultivation.cultivation.beast.BeastProgressionRules;
import com.xiaoxiang.cultivation.cultivation.realm.Realm;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Beast-cultivation gate plus the statistical starting cultivation. Each entity
 * rolls independently: starting at its guaranteed tier, every further realm is
 * reached with a 10% chance, so most start Mortal.
 */
public final class AlexBeastRules {

    /** Saved on the entity: the statistical roll has been made (once). */
    public static final String RESOLVED = "selvevo_tweaks:alex_beast_roll_resolved";

    private static final TagKey<EntityType<?>> ELIGIBLE = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("selvevo_tweaks", "alexs_demon_beasts"));

    private AlexBeastRules() {
    }

    public static boolean isAlexLiving(Entity entity) {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
        // Only the alexsmobs namespace counts. A type with no registry key is never a match.
        return entity instanceof LivingEntity && key != null && "alexsmobs".equals(key.m_135827_());
    }

    /**
     * All three must hold: a living alexsmobs entity, an Enemy, and a type in the
     * alexs_demon_beasts tag.
     */
    public static boolean eligible(Entity entity) {
        return isAlexLiving(entity) && entity instanceof Enemy && entity.m_6095_().m_204039_(ELIGIBLE);
    }

    /**
     * The statistical starting realm: the guaranteed tier, climbing one realm
     * for every consecutive 10% roll that succeeds. Capped at True Immortal.
     */
    public static int rollTier(RandomSource random, int guaranteedTier) {
        // guaranteedTier is a floor baked in by tag. The chance only rolls for
        // realms above that floor, so it can never reduce them.
        int floor = Math.max(0, Math.min(Realm.TRUE_IMMORTAL.ordinal(), guaranteedTier));
        int tier = floor;
        while (tier < Realm.TRUE_IMMORTAL.ordinal() && random.m_188501_() < 0.1F) {
            tier++;
        }
        return tier;
    }

    /**
     * The highest start tier whose tag the entity type carries, or 0 (no
     * guarantee) otherwise.
     */
    private static int guaranteedTier(Entity entity) {
        // Checks from the highest tier down, so the highest start-tier tag wins when a type
        // carries several. The tag keys are rebuilt on every call.
        for (int tier = Realm.TRUE_IMMORTAL.ordinal(); tier >= 1; tier--) {
            TagKey<EntityType<?>> tag = TagKey.m_203882_(Registries.f_256939_,
                    new ResourceLocation("selvevo_tweaks", "alexs_beasts_start_tier_" + tier));
            if (entity.m_6095_().m_204039_(tag)) {
                return tier;
            }
        }
        return 0;
    }

    /**
     * Rolls (once) and stamps a statistical start. Rolls again only when the
     * entity is still a completely empty Mortal slate, or when it reads below
     * its guaranteed tier. Returns the data, or null when the entity is not
     * eligible or the Cultivation capability isn't present.
     */
    public static BeastCultivationData initialize(Entity entity) {
        if (!eligible(entity)) {
            return null;
        }
        BeastCultivationData data = BeastCapability.get(entity).orElse(null);
        if (data == null) {
            return null;
        }
        int guaranteed = guaranteedTier(entity);
        // RESOLVED is written below even when no roll happens. The empty-slate roll therefore runs
        // at most once per entity, while underGuaranteed can still re-stamp it later.
        boolean needsRoll = !entity.getPersistentData().m_128471_(RESOLVED)
                && data.getRealm() == Realm.MORTAL && data.getQiAccumulated() == 0L;
        // A guaranteed beast that reads BELOW its guarantee is re-stamped. A
        // guaranteed beast already AT its tier is left alone.
        boolean underGuaranteed = data.getRealm().ordinal() < guaranteed;
        if (needsRoll || underGuaranteed) {
            int tier = rollTier(((LivingEntity) entity).m_217043_(), guaranteed);
            Realm realm = Realm.values()[tier];
            // Top the Qi up to the realm's advance cost, then advance.
            data.addQi(Math.max(0L, BeastProgressionRules.advanceCost(realm) - data.getQiAccumulated()));
            data.setRealm(realm);
            data.advance();
        }
        entity.getPersistentData().m_128379_(RESOLVED, true);
        return data;
    }
}
