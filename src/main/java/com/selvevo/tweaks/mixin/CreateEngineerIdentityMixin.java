/*
 * Adds an Identity enum constant for the Create engineer origin once the enum's static initialiser
 * has finished, and gives that constant a Create goggles texture as its portrait. The new constant
 * is built through the enum constructor and appended to the enum's internal values array.
 */
package com.selvevo.tweaks.mixin;

import com.selvevo.tweaks.starts.CreateEngineerOrigin;
import com.xiaoxiang.cultivation.cultivation.Identity;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Appends exactly one additional Identity constant and its portrait. */
@Mixin(value = Identity.class, remap = false)
public abstract class CreateEngineerIdentityMixin {
    /**
     * Replaced by a longer copy, so the enum's list of values includes the added constant.
     */
    @Shadow(remap = false) @Final @Mutable private static Identity[] $VALUES;
    @Shadow(remap = false) public abstract String id();

    /**
     * Targets the enum constructor, whose first two parameters are the constant's name and its
     * ordinal.
     */
    @Invoker(value = "<init>", remap = false)
    public static Identity selvevo$createIdentity(String enumName, int ordinal, String id, String name,
            Supplier<ItemStack> iconStack, Supplier<List<ItemStack>> startingGear) {
        throw new AssertionError("Identity constructor invoker was not applied");
    }

    @Inject(method = "<clinit>", at = @At("TAIL"), remap = false)
    private static void selvevo$registerCreateEngineer(CallbackInfo unused) {
        int old = $VALUES.length;
        // The ordinal equals the old length, so with four existing constants the new one gets
        // ordinal 4 and the array grows to five.
        Identity created = selvevo$createIdentity("SELVEVO_CREATE_ENGINEER", old,
                CreateEngineerOrigin.ID, "", CreateEngineerOrigin::portrait, CreateEngineerOrigin::starterItems);
        Identity[] values = Arrays.copyOf($VALUES, old + 1);
        values[old] = created;
        $VALUES = values;
    }

    @Inject(method = "portraitTexture()Lnet/minecraft/resources/ResourceLocation;", at = @At("HEAD"),
            cancellable = true, remap = false)
    private void selvevo$createPortrait(CallbackInfoReturnable<ResourceLocation> returnable) {
        // Every other identity falls through to the original method.
        if (CreateEngineerOrigin.ID.equals(id())) {
            returnable.setReturnValue(new ResourceLocation("create", "textures/item/goggles.png"));
        }
    }
}
