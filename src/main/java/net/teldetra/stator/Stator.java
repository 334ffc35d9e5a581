/*
 * Loads mods and bridges the modloader to Stator's API. start supplies the platform, subscribes
 * each mod's annotated methods to the event bus and runs its initializers; these queue registry
 * entries, menu screens, payload codecs and handlers. It then drains COMMON's queue into
 * registries and, on the client, CLIENT's queue into menu screens. The static hooks turn loader
 * calls into event dispatches. For networking, send writes a payload's id and codec-encoded body
 * and hands the buffer to a player's connection; receive reads the id back and calls the side's
 * handler, always decoding with COMMON's codec map, which both directions share.
 */
package net.teldetra.stator;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.teldetra.stator.entrypoints.Side;
import net.teldetra.stator.events.EventBus;
import net.teldetra.stator.events.annotations.BlockBrokenEvent;
import net.teldetra.stator.events.annotations.CommandRegistrationEvent;
import net.teldetra.stator.events.annotations.PlayerJoinedServerEvent;
import net.teldetra.stator.events.contexts.BlockBrokenContext;
import net.teldetra.stator.events.contexts.CommandRegistrationContext;
import net.teldetra.stator.events.contexts.PlayerJoinedServerContext;
import net.teldetra.stator.networking.ClientNetworking;
import net.teldetra.stator.networking.ClientPayloadContext;
import net.teldetra.stator.networking.Networking;
import net.teldetra.stator.networking.PayloadContext;
import net.teldetra.stator.platform.PlatformService;
import net.teldetra.stator.registration.ClientRegistration;
import net.teldetra.stator.registration.Deferred;
import net.teldetra.stator.registration.DeferredClientRegistration;
import net.teldetra.stator.registration.DeferredRegistration;
import net.teldetra.stator.registration.Registrant;
import net.teldetra.stator.registration.Registration;

import org.apache.commons.lang3.function.TriFunction;

/** The platform behind Stator's API, which the modloader starts and calls on its events. */
public class Stator implements Registration, Networking, Deferred<DeferredRegistration> {
    /**
     * start supplies this before any initializer runs, so initializers can read it.
     */
    public static final Latent<PlatformService> PLATFORM = new Latent<>();
    /**
     * Holds the common registry queue and the codec map that both sides encode and decode with.
     */
    public static final Stator COMMON = new Stator();
    public static final Client CLIENT = new Client();

    /**
     * FIFO, so entries reach their registries in the order entry was called, including entries
     * queued by static fields before start.
     */
    private final Queue<Consumer<DeferredRegistration>> deferrals = new ArrayDeque<>();
    /**
     * Keyed by payload id for both directions; a second registration under the same id replaces
     * the first.
     */
    private final Map<Identifier, StreamCodec<RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();
    /**
     * Handlers of serverbound payloads only; clientbound handlers live in CLIENT.
     */
    private final Map<Identifier, Consumer<?>> handlers = new HashMap<>();

    /**
     * Each mod is subscribed before its own initializers run. The queues are drained only after
     * every mod has initialized, so entries from all mods are queued first.
     */
    public static void start(PlatformService platform, Side side, List<?> mods) {
        PLATFORM.supply(platform);
        for (Object mod : mods) {
            EventBus.subscribe(mod);
            if (mod instanceof StatorInitializer initializer) {
                initializer.initialize();
            }
            // On the server no screen is queued and CLIENT's queue is never drained.
            if (side == Side.CLIENT && mod instanceof StatorClientInitializer initializer) {
                initializer.initializeClient();
            }
        }
        // Registry::register fits DeferredRegistration.register, so each queued entry is put into
        // its registry and the returned value fills its Registrant.
        COMMON.loadDeferred(Registry::register);
        if (side == Side.CLIENT) {
            // Runs after COMMON is drained, so menu type registrants read by queued screens are
            // already filled.
            CLIENT.loadDeferred(MenuScreens::register);
        }
    }

    public static void playerJoined(Player player) {
        // The lambda is the context, with player() as its one method; the dispatch result is
        // ignored and a listener's exception, wrapped by the bus, propagates to the caller.
        EventBus.<PlayerJoinedServerContext, Object>of(PlayerJoinedServerEvent.class).dispatch(() -> player);
    }

    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context,
                                        Commands.CommandSelection selection) {
        // The record's accessors implement the context's methods by name.
        record Registering(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context,
                           Commands.CommandSelection selection) implements CommandRegistrationContext {}
        EventBus.<CommandRegistrationContext, Object>of(CommandRegistrationEvent.class)
                .dispatch(new Registering(dispatcher, context, selection));
    }

    /**
     * Returns true when the break may go ahead. Every listener runs in order, so the last
     * setCancelled call decides; with a listener cancelling below y 0, pos y -1 gives false and y
     * 64 gives true.
     */
    public static boolean breakBlock(Player player, BlockPos pos) {
        BlockBrokenContext context = new BlockBrokenContext() {
            // Starts false, so with no listeners the block breaks.
            private boolean cancelled;

            @Override
            public Player player() {
                return player;
            }

            @Override
            public BlockPos pos() {
                return pos;
            }

            @Override
            public boolean isCancelled() {
                return cancelled;
            }

            @Override
            public void setCancelled(boolean value) {
                cancelled = value;
            }
        };
        EventBus.<BlockBrokenContext, Object>of(BlockBrokenEvent.class).dispatch(context);
        return !context.isCancelled();
    }

    @Override
    public <T, V extends T> Registrant<V> entry(Registry<T> registry, Identifier id, Supplier<V> supplier) {
        // The supplier is called only when the queue is drained, so the value is not built before
        // start; the Registrant then returns what the registration stored.
        Latent<V> latent = new Latent<>();
        deferrals.add(registration -> latent.supply(registration.register(registry, id, supplier.get())));
        return latent::get;
    }

    @Override
    public <T extends CustomPacketPayload>
    void clientboundPayload(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        // Only the codec is kept here; the client's handler for the same id is added through
        // CLIENT.clientboundHandler.
        codecs.put(type.id(), codec);
    }

    @Override
    public <T extends CustomPacketPayload>
    void serverboundPayload(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, Consumer<PayloadContext<T>> handler) {
        codecs.put(type.id(), codec);
        handlers.put(type.id(), handler);
    }

    @Override
    public Queue<Consumer<DeferredRegistration>> deferrals() {
        return deferrals;
    }

    @Override
    public void loadDeferred(DeferredRegistration registration) {
        // Each deferral runs once and is removed, so a second call finds the queue empty; a
        // deferral added while draining also runs in this loop.
        while (!deferrals.isEmpty()) {
            deferrals.remove().accept(registration);
        }
    }

    @SuppressWarnings("unchecked")
    public void send(Player player, CustomPacketPayload payload) {
        // Wire layout is namespace, path, then the encoded body, the order deliver reads them in;
        // Text("hi") under test:text becomes "test", "text", "hi".
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        Identifier id = payload.type().id();
        buf.writeUtf(id.namespace());
        buf.writeUtf(id.path());
        ((StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(id)).encode(buf, payload);
        // The connection is whatever consumer the far side wired; it receives the buffer
        // synchronously.
        player.connection.accept(buf);
    }

    @Override
    public void sendClientbound(ServerPlayer player, CustomPacketPayload payload) {
        // Server-to-client sending uses the same path as client-to-server.
        send(player, payload);
    }

    public void receive(ServerPlayer player, RegistryFriendlyByteBuf buf) {
        deliver(handlers, buf, player);
    }

    /**
     * Shared by both sides: the caller picks the handler map and the player, while codecs always
     * come from COMMON.
     */
    @SuppressWarnings("unchecked")
    private static void deliver(Map<Identifier, Consumer<?>> handlers, RegistryFriendlyByteBuf buf, Player player) {
        // Java evaluates arguments left to right, so namespace is read before path, matching send.
        Identifier id = new Identifier(buf.readUtf(), buf.readUtf());
        ((Consumer<Payload>) handlers.get(id)).accept(new Payload(COMMON.codecs.get(id).decode(buf), player));
    }

    /**
     * The one context type for both directions; player is the ServerPlayer given to the server's
     * receive, or Minecraft.player on the client.
     */
    private record Payload(Object payload, Player player) implements ClientPayloadContext<Object> {}

    /** Stator's client side: clientbound handlers, menu screens and serverbound sending. */
    public static class Client implements ClientRegistration, ClientNetworking, Deferred<DeferredClientRegistration> {
        /**
         * Filled by screen and drained by start only when the side is CLIENT.
         */
        private final Queue<Consumer<DeferredClientRegistration>> deferrals = new ArrayDeque<>();
        /**
         * Keyed by payload id; the decoding codec must still be added through
         * COMMON.clientboundPayload.
         */
        private final Map<Identifier, Consumer<?>> handlers = new HashMap<>();

        @Override
        public <T extends CustomPacketPayload> void clientboundHandler(CustomPacketPayload.Type<T> payload, Consumer<ClientPayloadContext<T>> handler) {
            handlers.put(payload.id(), handler);
        }

        @Override
        public <M extends AbstractContainerMenu, S extends Screen & MenuAccess<M>>
        void screen(Registrant<MenuType<M>> type, TriFunction<M, Inventory, Component, S> screenFactory) {
            // type.get() waits until drain time, when COMMON's queue has already filled the menu
            // type.
            deferrals.add(registration -> registration.screen(type.get(), screenFactory));
        }

        @Override
        public Queue<Consumer<DeferredClientRegistration>> deferrals() {
            return deferrals;
        }

        @Override
        public void loadDeferred(DeferredClientRegistration registration) {
            while (!deferrals.isEmpty()) {
                deferrals.remove().accept(registration);
            }
        }

        @Override
        public void sendServerbound(CustomPacketPayload payload) {
            // Reads Minecraft.player at call time, so it must be set before sending; COMMON.send
            // is used because the codecs live there.
            COMMON.send(Minecraft.player, payload);
        }

        public void receive(RegistryFriendlyByteBuf buf) {
            // The handler receives Minecraft.player as the context's player.
            deliver(handlers, buf, Minecraft.player);
        }
    }
}
