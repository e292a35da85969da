// Stand-in for Minecraft's ResourceKey, here only the keys of registries.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
