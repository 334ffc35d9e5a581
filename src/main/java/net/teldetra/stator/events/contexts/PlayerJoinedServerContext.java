/*
 * Event context whose only data is one Player.
 */
package net.teldetra.stator.events.contexts;

import net.minecraft.world.entity.player.Player;

public interface PlayerJoinedServerContext extends Context {
    Player player();
}
