/*
 * Multiplies the stress each Create kinetic block entity reports by FlagStressHelper's multiplier
 * at its position, and keeps its network's stress total in step as that multiplier changes. The
 * server samples the multiplier whenever stress is computed and writes it into the block's NBT.
 * The client reads it back and, having no server level, reuses that stored value when it computes
 * stress itself.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.stress.FlagStressHelper;
import com.simibubi.create.content.kinetics.KineticNetwork;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales the kinetic stress of Create block entities by the flag stress multiplier at their position
 * and mirrors that multiplier through NBT.
 */
@Mixin(value = KineticBlockEntity.class, remap = false)
public abstract class KineticBlockEntityMixin {
    @Shadow(remap = false) protected float lastStressApplied;

    /**
     * Kept between 0 and 1 when read from NBT; 1 leaves stress unscaled.
     */
    @Unique private float selvevo$stressMultiplier = 1.0F;
    /**
     * False until the first successful tick sample, and again after each NBT read, so the next
     * tick rechecks straight away.
     */
    @Unique private boolean selvevo$stressInitialized;

    @Inject(method = "calculateStressApplied()F", at = @At("RETURN"), cancellable = true, remap = false)
    private void selvevo$machineryFormationStress(CallbackInfoReturnable<Float> returnable) {
        KineticBlockEntity blockEntity = (KineticBlockEntity) (Object) this;
        if (blockEntity.m_58904_() instanceof ServerLevel level) {
            selvevo$stressMultiplier = FlagStressHelper.multiplierAt(level, blockEntity.m_58899_());
        }
        float stress = returnable.getReturnValue() * selvevo$stressMultiplier;
        lastStressApplied = stress;
        returnable.setReturnValue(stress);
    }

    @Inject(method = "tick()V", at = @At("TAIL"), remap = false)
    private void selvevo$refreshNetworkStress(CallbackInfo unused) {
        KineticBlockEntity blockEntity = (KineticBlockEntity) (Object) this;
        // Stagger example: a position whose packed value gives floorMod 13 is rechecked at game
        // times 13, 33, 53 and so on. floorMod keeps negative packed positions within 0 to 19.
        if (!(blockEntity.m_58904_() instanceof ServerLevel level) || !blockEntity.hasNetwork()) return;
        // After the first sample, recheck once every 20 ticks, staggered by block position.
        if (selvevo$stressInitialized && Math.floorMod(level.m_46467_(), 20L)
                != Math.floorMod(blockEntity.m_58899_().m_121878_(), 20L)) return;
        KineticNetwork network = blockEntity.getOrCreateNetwork();
        Float previous = network.members.get(blockEntity);
        // A block that is not yet in its network's member map is skipped and stays uninitialised,
        // so it is retried on the next tick.
        if (previous == null) return;
        // Captured before calculateStressApplied, because on the server that call refreshes the
        // multiplier.
        float previousMultiplier = selvevo$stressMultiplier;
        float current = blockEntity.calculateStressApplied();
        selvevo$stressInitialized = true;
        // A changed stress is pushed into the network and every member resends its data; if only
        // the multiplier changed, this block alone resends.
        if (Float.compare(previous, current) != 0) {
            network.updateStressFor(blockEntity, current);
            for (KineticBlockEntity member : network.members.keySet()) member.sendData();
        } else if (Float.compare(previousMultiplier, selvevo$stressMultiplier) != 0) {
            blockEntity.sendData();
        }
    }

    @Inject(method = "write(Lnet/minecraft/nbt/CompoundTag;Z)V", at = @At("TAIL"), remap = false)
    private void selvevo$writeStressMultiplier(CompoundTag tag, boolean clientPacket, CallbackInfo unused) {
        KineticBlockEntity blockEntity = (KineticBlockEntity) (Object) this;
        // Packets bound for the client carry a freshly sampled multiplier; saves write the current
        // one.
        if (clientPacket && blockEntity.m_58904_() instanceof ServerLevel level) {
            selvevo$stressMultiplier = FlagStressHelper.multiplierAt(level, blockEntity.m_58899_());
        }
        tag.m_128350_("SelveVoStressMultiplier", selvevo$stressMultiplier);
    }

    @Inject(method = "read(Lnet/minecraft/nbt/CompoundTag;Z)V", at = @At("TAIL"), remap = false)
    private void selvevo$readStressMultiplier(CompoundTag tag, boolean clientPacket, CallbackInfo unused) {
        // 99 matches any numeric tag type
        float value = tag.m_128425_("SelveVoStressMultiplier", 99)
                ? tag.m_128457_("SelveVoStressMultiplier") : 1.0F;
        // Example: 1.5 reads as 1.0, -0.2 as 0.0, and NaN or infinity as 1.0.
        selvevo$stressMultiplier = Float.isFinite(value) ? Math.max(0.0F, Math.min(1.0F, value)) : 1.0F;
        selvevo$stressInitialized = false;
    }
}
