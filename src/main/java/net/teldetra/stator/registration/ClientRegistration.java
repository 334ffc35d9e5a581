package net.teldetra.stator.registration;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.teldetra.stator.networking.ClientPayloadContext;

import org.apache.commons.lang3.function.TriFunction;

/**
 * Represents the client-specific registration functions provided by the Stator API.
 */
public interface ClientRegistration {

    <T extends CustomPacketPayload> void clientboundHandler(CustomPacketPayload.Type<T> payload, Consumer<ClientPayloadContext<T>> handler);

    <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>>
    void screen(Registrant<MenuType<M>> type, TriFunction<M, Inventory, Component, S> screenFactory);

    /**
     * Loads all deferred registrations registered via this {@link ClientRegistration} based on the given options.
     * @param registration The registration-loading options to use.
     */
    void loadDeferred(DeferredClientRegistration registration);

}
