package net.teldetra.stator.networking;

import net.minecraft.world.entity.player.Player;

/**
 * The common payload context used for serverbound network handlers.
 * @param <T> The type of network payload as supplied to the network handler.
 */
public interface PayloadContext<T> {

    /**
     * Gets the network payload of the handler context.
     * @return The network payload.
     */
    T payload();

    /**
     * Gets the player associated with the network handler.
     * @return The player associated with the network handler.
     */
    Player player();
}
