/*
 * Pairs a received payload of type T with a Player, and is handed to registered payload handlers.
 */
package net.teldetra.stator.networking;

import net.minecraft.world.entity.player.Player;

public interface PayloadHandlerContext<T> {
	T payload();

	Player player();
}
