// Stand-in for Tinkers' tags.
package slimeknights.tconstruct.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class TinkerTags {
    private TinkerTags() {
    }

    public static final class Items {
        public static final TagKey<Item> ARMOR = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("tconstruct", "armor"));

        private Items() {
        }
    }
}
