// Stand-in for Tinkers' ModDataNBT: data that add-ons keep on a tool, by id.
package slimeknights.tconstruct.library.tools.nbt;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public record ModDataNBT(CompoundTag tag) {
    public int getInt(ResourceLocation key) { return tag.m_128451_(key.toString()); }
    public void putInt(ResourceLocation key, int value) { tag.putInt(key.toString(), value); }
}
