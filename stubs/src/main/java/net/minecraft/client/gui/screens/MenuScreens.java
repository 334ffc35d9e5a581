// Stands in for Minecraft's screen factories of menus.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.apache.commons.lang3.function.TriFunction;

public class MenuScreens {
    private static final Map<MenuType<?>, TriFunction<?, Inventory, Component, ?>> FACTORIES = new HashMap<>();

    public static void register(MenuType<?> type, TriFunction<?, Inventory, Component, ?> factory) {
        // Unlike Minecraft, which logs unknown menu types, a missing factory throws here.
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        return ((TriFunction<AbstractContainerMenu, Inventory, Component, Screen>) FACTORIES.get(type)).apply(menu, inventory, title);
    }
}
