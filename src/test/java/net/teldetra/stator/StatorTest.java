/*
 * The test class doubles as a mod. Its static fields queue a menu entry when the class loads,
 * before start, and its initializers register a payload codec, an echoing server handler, a client
 * handler and a menu screen. start links the two players' connections in a loop, so a serverbound
 * send returns its reply to the client synchronously within one call.
 */
package net.teldetra.stator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.teldetra.stator.entrypoints.Side;
import net.teldetra.stator.events.annotations.BlockBrokenEvent;
import net.teldetra.stator.events.annotations.CommandRegistrationEvent;
import net.teldetra.stator.events.annotations.PlayerJoinedServerEvent;
import net.teldetra.stator.events.contexts.BlockBrokenContext;
import net.teldetra.stator.events.contexts.CommandRegistrationContext;
import net.teldetra.stator.events.contexts.PlayerJoinedServerContext;
import net.teldetra.stator.platform.Platform;
import net.teldetra.stator.registration.Registrant;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class StatorTest implements StatorInitializer, StatorClientInitializer {
    static final Registry<MenuType<?>> MENUS = new Registry<>();
    /**
     * Queued at class initialization; MenuType::new runs only when start drains the queue.
     */
    static final Registrant<MenuType<Menu>> MENU = Stator.COMMON.entry(MENUS, new Identifier("test", "menu"), MenuType::new);
    static final CustomPacketPayload.Type<Text> TEXT = new CustomPacketPayload.Type<>(new Identifier("test", "text"));
    /**
     * The body is the single string, which the buffer stub keeps as one queued value.
     */
    static final StreamCodec<RegistryFriendlyByteBuf, Text> CODEC = StreamCodec.of((buf, text) -> buf.writeUtf(text.value()), buf -> new Text(buf.readUtf()));
    /**
     * Static, so the instance handed to start can set values that the test methods read.
     */
    static String received;
    static Commands.CommandSelection selection;

    record Text(String value) implements CustomPacketPayload {
        @Override
        public Type<Text> type() {
            return TEXT;
        }
    }

    static class Menu extends AbstractContainerMenu {}

    static class MenuScreen extends Screen implements MenuAccess<Menu> {}

    @Override
    public void initialize() {
        Stator.COMMON.clientboundPayload(TEXT, CODEC);
        // Echoes the text with a "re: " prefix; the cast holds because the server's receive passes
        // the ServerPlayer.
        Stator.COMMON.serverboundPayload(TEXT, CODEC, context ->
                Stator.COMMON.sendClientbound((ServerPlayer) context.player(), new Text("re: " + context.payload().value())));
    }

    @Override
    public void initializeClient() {
        Stator.CLIENT.clientboundHandler(TEXT, context -> received = context.payload().value());
        // The factory ignores its arguments, so null inventory and title are accepted.
        Stator.CLIENT.screen(MENU, (menu, inventory, title) -> new MenuScreen());
    }

    @CommandRegistrationEvent
    public void registerCommands(CommandRegistrationContext context) {
        selection = context.selection();
    }

    @BlockBrokenEvent
    public void breakBlock(BlockBrokenContext context) {
        // Cancels only below y 0.
        context.setCancelled(context.pos().y() < 0);
    }

    @PlayerJoinedServerEvent
    public void playerJoined(PlayerJoinedServerContext context) {
        // The bus wraps this in IllegalStateException, which dispatchesEvents expects.
        throw new UnsupportedOperationException();
    }

    @BeforeAll
    static void start() {
        // Before start the entry's Registrant is still empty.
        assertThrows(IllegalStateException.class, MENU::get);
        // Side.CLIENT makes both initializers run and both queues drain.
        Stator.start(new Platform("test", Path.of("run"), true), Side.CLIENT, List.of(new StatorTest()));
        ServerPlayer server = new ServerPlayer();
        // Set after start, which is fine because Minecraft.player is read only when sending.
        Minecraft.player = new Player();
        Minecraft.player.connection = buf -> Stator.COMMON.receive(server, buf);
        // Completes the loop: client player, COMMON.receive, handler, sendClientbound,
        // server.connection, CLIENT.receive.
        server.connection = Stator.CLIENT::receive;
    }

    @Test
    void registersEntriesAndScreens() {
        // The Registrant must return the very instance stored in the registry.
        assertSame(MENU.get(), MENUS.entries.get(new Identifier("test", "menu")));
        assertInstanceOf(MenuScreen.class, MenuScreens.create(MENU.get(), new Menu(), null, null));
    }

    @Test
    void answersServerboundPayloadClientbound() {
        // Carries "test", "text", "hi" to the server, whose reply "re: hi" reaches the client
        // handler before this call returns.
        Stator.CLIENT.sendServerbound(new Text("hi"));
        assertEquals("re: hi", received);
    }

    @Test
    void dispatchesEvents() {
        // The null build context is never read by the listener.
        Stator.registerCommands(new CommandDispatcher<>(), null, Commands.CommandSelection.DEDICATED);
        assertEquals(Commands.CommandSelection.DEDICATED, selection);
        assertThrows(IllegalStateException.class, () -> Stator.playerJoined(Minecraft.player));
        // y -1 is cancelled, so the break is refused.
        assertFalse(Stator.breakBlock(Minecraft.player, new BlockPos(0, -1, 0)));
        assertTrue(Stator.breakBlock(Minecraft.player, new BlockPos(0, 64, 0)));
    }
}
