package net.teldetra.stator.networking;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Client half of the networking API. It only adds handlers and sends, because payload codecs are
 * registered through NetworkingService.
 */
public interface ClientNetworkingService {
	/**
	 * Registers a handler to receive a specific clientbound payload type on the client.
	 *
	 * @param type    the payload type
	 * @param handler handler invoked on the client
	 */
	<T extends CustomPacketPayload> void registerClientboundHandler(CustomPacketPayload.Type<T> type,
	                                                                Consumer<ClientPayloadHandlerContext<T>> handler);

	/**
	 * Sends a serverbound payload from the client to the server.
	 *
	 * @param payload the payload to send
	 */
	void sendServerbound(CustomPacketPayload payload);
}
