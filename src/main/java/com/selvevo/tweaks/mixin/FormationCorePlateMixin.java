/*
 * Changes two behaviours of the formation core plate. Crafting compression works only on the
 * spheres that FlagStressHelper.nativeCraftingSpheres returns. Each active-view sync also
 * re-indexes the core in its level's QiFieldRegistry: the core is removed before the sync and
 * added back afterwards only if it is active and not removed.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.stress.FlagStressHelper;
import com.xiaoxiang.cultivation.block.formation.FormationCorePlateBlockEntity;
import com.xiaoxiang.cultivation.cultivation.qi.field.QiFieldRegistry;
import com.xiaoxiang.cultivation.cultivation.qi.formation.FormationType;

import java.util.List;

import net.minecraft.server.level.ServerLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Limits crafting compression to native crafting spheres and keeps the qi field registry in step
 * with the core's active bounds.
 */
@Mixin(value = FormationCorePlateBlockEntity.class, remap = false)
public abstract class FormationCorePlateMixin {
    @Redirect(method = "applyCraftingCompression(Lnet/minecraft/server/level/ServerLevel;)V",
            at = @At(value = "INVOKE", remap = false,
                    target = "Lcom/xiaoxiang/cultivation/block/formation/FormationCorePlateBlockEntity;"
                            + "getActiveSpheres(Lcom/xiaoxiang/cultivation/cultivation/qi/formation/FormationType;)"
                            + "Ljava/util/List;"), remap = false)
    private List<FormationCorePlateBlockEntity.FormationSphere> selvevo$nativeCompressionOnly(
            FormationCorePlateBlockEntity core, FormationType type) {
        // The requested formation type is ignored; the helper takes its spheres from the core
        // alone.
        return FlagStressHelper.nativeCraftingSpheres(core);
    }

    @Inject(method = "syncLegacyActiveView()V", at = @At("HEAD"), remap = false)
    private void selvevo$unindexOldBounds(CallbackInfo unused) {
        FormationCorePlateBlockEntity core = (FormationCorePlateBlockEntity) (Object) this;
        // Unregistering first means that a core which ends the sync inactive or removed is left
        // out of the registry.
        if (core.m_58904_() instanceof ServerLevel world) QiFieldRegistry.of(world).unregister(core);
    }

    @Inject(method = "syncLegacyActiveView()V", at = @At("RETURN"), remap = false)
    private void selvevo$indexNativeBounds(CallbackInfo unused) {
        FormationCorePlateBlockEntity core = (FormationCorePlateBlockEntity) (Object) this;
        // On client levels, neither hook touches the registry.
        if (core.m_58904_() instanceof ServerLevel world && core.isActive() && !core.m_58901_()) {
            QiFieldRegistry.of(world).register(core);
        }
    }
}
