// Stand-in for Minecraft's MenuScreens: which screen opens for a menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    private MenuScreens() {
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type,
                                                                                 ScreenConstructor<M, U> constructor) {
        // A second registration for the same type silently replaces the first here, where
        // Minecraft throws IllegalStateException.
        SCREENS.put(type, constructor);
    }

    @SuppressWarnings("unchecked")
    public static void create(AbstractContainerMenu menu, Minecraft minecraft, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> constructor =
                (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(menu.getType());
        if (constructor != null) minecraft.setScreen(constructor.create(menu, minecraft.player.getInventory(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
