// Stands in for a modloader that starts Stator.
package example;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.teldetra.stator.Stator;
import net.teldetra.stator.StatorInitializer;
import net.teldetra.stator.entrypoints.Side;
import net.teldetra.stator.events.annotations.PlayerJoinedServerEvent;
import net.teldetra.stator.events.contexts.PlayerJoinedServerContext;
import net.teldetra.stator.platform.Platform;

/** Starts Stator with this one mod and has one player join for each argument. */
public class ExampleHost implements StatorInitializer {
    public static void main(String[] args) {
        // Side.SERVER, so client initializers and screen loading are skipped.
        Stator.start(new Platform("example", Path.of("run"), true), Side.SERVER, List.of(new ExampleHost()));
        for (String name : args) {
            // Each argument gives one dispatch of the join event.
            Stator.playerJoined(new ServerPlayer());
        }
    }

    @Override
    public void initialize() {
        // PLATFORM already has a value, since start supplies it before calling initializers.
        System.out.println("started on " + Stator.PLATFORM.get());
    }

    @PlayerJoinedServerEvent
    public void playerJoined(PlayerJoinedServerContext context) {
        System.out.println("joined: " + context.player());
    }
}
