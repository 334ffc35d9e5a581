/*
 * Sends a custom packet payload clientbound to one given server player.
 */
package net.teldetra.stator.networking;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public interface Networking {
    void sendClientbound(ServerPlayer player, CustomPacketPayload payload);
}
