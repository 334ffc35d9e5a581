// Stands in for Minecraft's player.
package net.minecraft.world.entity.player;

import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class Player {
    public Consumer<RegistryFriendlyByteBuf> connection;
}
