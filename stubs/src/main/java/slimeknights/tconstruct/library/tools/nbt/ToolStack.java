// Stand-in for Tinkers' ToolStack: a view of a tool's data in its stack's NBT.
package slimeknights.tconstruct.library.tools.nbt;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import slimeknights.tconstruct.library.materials.definition.MaterialId;
import slimeknights.tconstruct.library.materials.definition.MaterialVariant;
import slimeknights.tconstruct.library.tools.item.IModifiable;

public final class ToolStack implements IToolStackView {
    private static final String MATERIALS = "tic_materials";
    private final ItemStack stack;

    private ToolStack(ItemStack stack) {
        this.stack = stack;
    }

    public static ToolStack from(ItemStack stack) { return new ToolStack(stack); }

    public static boolean isInitialized(ItemStack stack) {
        return stack.m_41783_() != null && stack.m_41783_().m_128425_(MATERIALS, 8);
    }

    public ModDataNBT getPersistentData() {
        CompoundTag tag = stack.getOrCreateTag();
        if (!tag.m_128425_("tic_persistent_data", 10)) tag.put("tic_persistent_data", new CompoundTag());
        return new ModDataNBT(tag.getCompound("tic_persistent_data"));
    }

    public MaterialNBT getMaterials() {
        List<MaterialVariant> materials = new ArrayList<>();
        for (String id : stack.getOrCreateTag().getString(MATERIALS).split(",")) {
            if (!id.isEmpty()) materials.add(MaterialVariant.of(new MaterialId(id), ""));
        }
        return new MaterialNBT(materials);
    }

    public void setMaterials(MaterialNBT materials) {
        List<String> ids = materials.list().stream().map(material -> material.id().toString()).toList();
        // Stored as one comma-joined string here; Tinkers' stores a list tag.
        stack.getOrCreateTag().putString(MATERIALS, String.join(",", ids));
    }

    @Override public int getDamage() { return stack.getOrCreateTag().m_128451_("tic_damage"); }
    /**
     * Uses the definition's fixed durability; Tinkers' reads durability from the tool's computed
     * stats.
     */
    @Override public int getMaxDamage() { return ((IModifiable) stack.m_41720_()).getToolDefinition().durability(); }
    @Override public boolean isBroken() { return stack.m_41783_() != null && stack.m_41783_().m_128471_("tic_broken"); }

    @Override
    public void setDamage(int damage) {
        int capped = Math.max(0, Math.min(damage, getMaxDamage()));
        stack.getOrCreateTag().putInt("tic_damage", capped);
        stack.getOrCreateTag().m_128379_("tic_broken", capped >= getMaxDamage());
    }
}
