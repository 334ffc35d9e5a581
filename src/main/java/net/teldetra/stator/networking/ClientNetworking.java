/*
 * Sends a custom packet payload serverbound from the client side.
 */
package net.teldetra.stator.networking;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public interface ClientNetworking {
    void sendServerbound(CustomPacketPayload payload);
}
