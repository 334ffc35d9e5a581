package net.teldetra.stator.registration;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.apache.commons.lang3.function.TriFunction;

/** The registration-loading options that register each deferred menu screen on the client. */
public interface DeferredClientRegistration {
    <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>>
    void screen(MenuType<M> type, TriFunction<M, Inventory, Component, S> screenFactory);
}
