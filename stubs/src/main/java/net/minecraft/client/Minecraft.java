// Stands in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /**
     * Static here; Minecraft keeps player per client instance.
     */
    public static Player player;
}
