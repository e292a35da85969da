// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }
    /** The item, or null (the game's air) once empty. */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int count) { this.count = count; }
    public void m_41774_(int amount) { count -= amount; }
    public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }
    public CompoundTag m_41783_() { return tag; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack split(int amount) {
        ItemStack part = m_41777_();
        part.count = Math.min(amount, count);
        count -= part.count;
        return part;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public boolean m_204117_(TagKey<Item> tagKey) {
        return !m_41619_() && tagKey.contains(ForgeRegistries.ITEMS.getKey(item));
    }

    public static boolean isSameItemSameTags(ItemStack first, ItemStack second) {
        return first.m_41720_() == second.m_41720_() && Objects.equals(first.tag, second.tag);
    }

    /**
     * A custom name stored in the tag is ignored here; the game shows that name instead of the
     * translated one.
     */
    public Component getHoverName() { return Component.m_237115_(item.getDescriptionId()); }

    /** The tooltip as the game builds it: the name, the item's own lines, then ItemTooltipEvent. */
    public List<Component> getTooltipLines(Player player, TooltipFlag flag) {
        // Only the name, the item's lines and the event are produced; the game also adds lines
        // such as enchantments and, for advanced tooltips, the item id.
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        item.m_7373_(this, player == null ? null : player.m_9236_(), lines, flag);
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag));
        return lines;
    }

    @Override public String toString() {
        return m_41619_() ? "empty" : count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag);
    }
}
